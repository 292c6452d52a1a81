/*
 * Holds a named place with its address, coordinates and elevation, and implements Parcelable so
 * Android can pass it through a Parcel. writeToParcel and the private Parcel constructor must
 * write and read the five fields in the same order (title, address, latitude, longitude,
 * elevation), or unparcelled values land in the wrong fields.
 */
package app.lanvomex.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceInfo implements Parcelable {

    public String title;
    public String address;
    public double latitude;
    public double longitude;
    public double elevation;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; only CREATOR calls it.
     */
    private PlaceInfo(Parcel in) {
        title = in.readString();
        address = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        elevation = in.readDouble();
    }

    public PlaceInfo() {

    }

    public PlaceInfo(String title, String address, double latitude, double longitude, double elevation) {
        this.elevation = elevation;
        this.address = address;
        this.title = title;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(elevation);
    }

    public static final Creator<PlaceInfo> CREATOR = new Creator<PlaceInfo>() {
        @Override
        public PlaceInfo createFromParcel(Parcel source) {
            return new PlaceInfo(source);
        }

        @Override
        public PlaceInfo[] newArray(int size) {
            return new PlaceInfo[size];
        }
    };
}
