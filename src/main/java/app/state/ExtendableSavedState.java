/*
 * Saved view state that carries string-keyed Bundles on top of the parent's super state, and can
 * be written to and rebuilt from a Parcel. CREATOR rebuilds it through the Parcel constructor and
 * passes the class loader when one is given.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

public final class ExtendableSavedState extends androidx.customview.view.AbsSavedState {

	public static final Creator<ExtendableSavedState> CREATOR =
			new ClassLoaderCreator<ExtendableSavedState>() {
		@Override
		public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
			return new ExtendableSavedState(in, loader);
		}

		@Override
		public ExtendableSavedState createFromParcel(Parcel in) {
			return new ExtendableSavedState(in, null);
		}

		@Override
		public ExtendableSavedState[] newArray(int size) {
			return new ExtendableSavedState[size];
		}
	};
	public final SimpleArrayMap<String, Bundle> states;

	public ExtendableSavedState(Parcel source, ClassLoader loader) {
		super(source, loader);
		// Reads the count, then that many keys and that many Bundles, and pairs them by index. A
		// count of 2 gives a map with two entries.
		int size = source.readInt();
		String[] keys = new String[size];
		source.readStringArray(keys);
		Bundle[] states = new Bundle[size];
		source.readTypedArray(states, Bundle.CREATOR);
		this.states = new SimpleArrayMap<String, Bundle>(size);
		for (int i = 0; i < size; i++) {
			this.states.put(keys[i], states[i]);
		}
	}

	// Not usable: always throws.
	public ExtendableSavedState() {
		super(EMPTY_STATE);
		throw null;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Layout is the super state, then the count, the keys and the Bundles; the Parcel constructor reads them
		// back in that order.
		dest.writeParcelable(getSuperState(), flags);
		int size = states.size();
		dest.writeInt(size);
		String[] keys = new String[size];
		Bundle[] states = new Bundle[size];
		for (int i = 0; i < size; i++) {
			// Copies the map into parallel arrays so keys and Bundles keep matching indexes when
			// read back.
			keys[i] = this.states.keyAt(i);
			states[i] = this.states.valueAt(i);
		}
		dest.writeStringArray(keys);
		dest.writeTypedArray(states, 0);
	}

	@Override
	public String toString() {
		// The identity hash in hex tells instances apart when printed.
		return "ExtendableSavedState{"
				+ Integer.toHexString(System.identityHashCode(this))
				+ " states=" + states
				+ "}";
	}
}
