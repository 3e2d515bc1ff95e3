// Stand-in for the ads SDK's engine factory: gets an algorithm's instance, optionally from a provider.
package com.google.android.gms.internal.ads;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface r82 {
    Object b(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
