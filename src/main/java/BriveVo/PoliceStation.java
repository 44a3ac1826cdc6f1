/*
 * Immutable police-station record that serves as a map marker. Its coordinates become a LatLng
 * position, its name is both the title and the display name, and the snippet joins the address and
 * phone.
 */
package BriveVo;

import com.google.android.gms.maps.model.LatLng;

public final class PoliceStation implements MarkerInfo, NamedItem, FacilityMarker {
    public final String address;
    public final long id;
    public final double latitude;
    public final double longitude;
    public final String name;
    public final String phone;

    public PoliceStation(long id, String name, String address, String phone, double latitude, double longitude) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.phone = phone;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final LatLng getPosition() {
        // A new LatLng is built on each call from the stored coordinates.
        return new LatLng(this.latitude, this.longitude);
    }

    @Override
    public final String getTitle() {
        return this.name;
    }

    @Override
    public final String getSnippet() {
        StringBuilder sb = new StringBuilder();
        String str = this.address;
        // Null or empty parts are skipped. For address X and phone 123 the snippet is X, a line
        // break, the phone label, then 123; with no address, the line break is left out.
        if (str != null && !str.isEmpty()) {
            sb.append(str);
        }
        String str2 = this.phone;
        if (str2 != null && !str2.isEmpty()) {
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append("電話：");
            sb.append(str2);
        }
        return sb.toString();
    }

    @Override
    public final Float getZIndex() {
        return Float.valueOf(0.0f);
    }

    @Override
    public final String toString() {
        return "PoliceStation{id=" + this.id + ", nameZh='" + this.name + "', address='" + this.address + "', position=" + getPosition() + '}';
    }
}
