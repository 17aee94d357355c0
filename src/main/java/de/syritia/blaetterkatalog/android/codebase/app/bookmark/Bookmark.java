/*
 * Holds a bookmark on a catalog page and carries it in three forms. It can become Base64 text
 * through Java serialization (serialize and deserialize, which BookmarkProvider uses for
 * preference storage), or an Android Parcel through writeToParcel and CREATOR. It is ordered by
 * page number through compareTo. catalogId and uid are fixed once built; the other fields are
 * public and can be changed in place.
 */
package de.syritia.blaetterkatalog.android.codebase.app.bookmark;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Comparable is raw, so compareTo takes Object and casts it; comparing with anything other than a
 * Bookmark throws ClassCastException.
 */
public class Bookmark implements Comparable, Parcelable, Serializable {

	public final String					catalogId;
	public String						title;
	public String						subtitle;
	public int							pageNumber;
	public final String					uid;
	public String						label;
	public String						note;

	/**
	 * The note parameter is absent, and note starts as an empty string rather than null.
	 */
	public Bookmark(final int pageNumber, final String catalogId, final String title, final String subtitle, final String uid, final String label) {
		super();
		this.catalogId = catalogId;
		this.title = title;
		this.subtitle = subtitle;
		this.pageNumber = pageNumber;
		this.uid = uid;
		this.label = label;
		this.note = "";
	}

	/**
	 * Decodes the Base64 with DEFAULT flags and reads one object. A non-Bookmark object, a missing
	 * class or an I/O error all surface as BookmarkSerializationException; a close failure in
	 * finally also throws that exception, overriding any result.
	 */
	public static Bookmark deserialize(String base64) throws BookmarkSerializationException {
		ByteArrayInputStream is = null;

		try {
			is = new ByteArrayInputStream(Base64.decode(base64, Base64.DEFAULT));
			final ObjectInputStream objectIS = new ObjectInputStream(is);
			final Object object = objectIS.readObject();
			if (object instanceof Bookmark) {
				final Bookmark deserializedBookmark = (Bookmark) object;
				return deserializedBookmark;
			} else {
				throw new BookmarkSerializationException("Object could not be deserialized as Bookmark.");
			}

		} catch (final ClassNotFoundException e) {
			throw new BookmarkSerializationException("Class of serialized bookmark was not found.", e);
		} catch (final IOException e) {
			throw new BookmarkSerializationException("Error de-serializing bookmark occured.", e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (final IOException ex) {
					throw new BookmarkSerializationException("Unable to close inputstream after de-serializing bookmark.", ex);
				}
			}
		}
	}

	/**
	 * DEFAULT flags wrap the Base64 output in lines and end it with a newline, so the result is
	 * multi-line ASCII text.
	 */
	public static String serialize(final Bookmark bookmark) throws BookmarkSerializationException {
		ByteArrayOutputStream os = null;

		try {
			os = new ByteArrayOutputStream();
			final ObjectOutputStream objectOS = new ObjectOutputStream(os);
			objectOS.writeObject(bookmark);
			return new String(Base64.encode(os.toByteArray(), Base64.DEFAULT));
		} catch (final IOException ex) {
			throw new BookmarkSerializationException("Error occured serializing a bookmark.", ex);
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (final IOException ex) {
					throw new BookmarkSerializationException("Unable to close outputstream after serializing bookmark.", ex);
				}
			}
		}
	}

	/**
	 * Orders bookmarks by page number.
	 * A bookmark without a positive page number is ordered before one with a positive page number.
	 *
	 * @param another
	 * @return 0 if neither page number is positive, -1 if only this page number is not positive,
	 *         1 if only the other page number is not positive, otherwise the difference of the page numbers.
	 */
	@Override
	public final int compareTo(Object another) {
		final Bookmark anotherBookmark = (Bookmark) another;
		
		if (this.pageNumber <= 0) {
			return anotherBookmark.pageNumber <= 0 ? 0 : -1;
		}
		
		if (anotherBookmark.pageNumber <= 0) {
			return 1;
		}
		
		// Both page numbers are positive here, so the difference cannot overflow; pages 7 and 3
		// give 4, while pages 0 and 5 already returned -1 above.
		return this.pageNumber - anotherBookmark.pageNumber;
	}

	@Override
	public final int describeContents() {
		return 0;
	}
	
	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// Write order must match the read order in the Parcel constructor field for field, or
		// values land in the wrong fields.
		dest.writeString(this.catalogId);
		dest.writeString(this.title);
		dest.writeString(this.subtitle);
		dest.writeInt(this.pageNumber);
		dest.writeString(this.uid);
		dest.writeString(this.label);
		dest.writeString(this.note);
	}
	
	/**
	 * Parcelable needs this static CREATOR to rebuild instances and arrays from a Parcel.
	 */
	public static final Parcelable.Creator<Bookmark> CREATOR = new Parcelable.Creator<Bookmark>() {
		@Override
		public Bookmark createFromParcel(Parcel source) {
			return new Bookmark(source);
		}

		@Override
		public Bookmark[] newArray(int size) {
			return new Bookmark[size];
		}
	};

	/**
	 * Reads in the same order writeToParcel writes: catalogId, title, subtitle, pageNumber, uid,
	 * label, note.
	 */
	public Bookmark(Parcel in) {
		this.catalogId = in.readString();
		this.title = in.readString();
		this.subtitle = in.readString();
		this.pageNumber = in.readInt();
		this.uid = in.readString();
		this.label = in.readString();
		this.note = in.readString();
	}

}
