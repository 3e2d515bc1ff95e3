/*
 * Declares an empty generic BaseTask subtype parameterized by an ApiSpec.Options type.
 */
package app.tasks;

import api.ApiSpec;

public final class ApiTask<O extends ApiSpec.Options> extends BaseTask {
}
