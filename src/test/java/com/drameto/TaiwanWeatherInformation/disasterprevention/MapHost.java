package com.drameto.TaiwanWeatherInformation.disasterprevention;

import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzav;
import com.google.android.gms.maps.internal.zzp;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Test side only: plays the Play-services maps engine, which hands the app its GoogleMap (and, at
 * MapsInitializer time, the camera-update and bitmap-descriptor factories). Every delegate is a
 * proxy that records the calls; the map keeps its camera, shows a viewport of 4 x 8 tiles and
 * keeps the markers added and the camera-idle and marker-click listeners the app registered.
 */
final class MapHost {
    final List<String> calls = new ArrayList<>();
    final List<MarkerOptions> markers = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    zzp cameraIdle;
    zzav markerClick;
    /** The map's own objects of the markers added, in the order of markers. */
    final List<zzaj> markerObjects = new ArrayList<>();
    /** The arguments of the factory call that made each object (e.g. newLatLngZoom's target and zoom). */
    final Map<Object, Object[]> made = new IdentityHashMap<>();
    final Map<Object, Object> tags = new IdentityHashMap<>();

    MapHost() {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class));
        BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zzk.class));
    }

    GoogleMap map() {
        return new GoogleMap(proxy(IGoogleMapDelegate.class));
    }

    /** The host moves the camera and, once it rests, fires the app's camera-idle listener. */
    void moveTo(LatLng target, float zoom) throws Exception {
        camera = new CameraPosition(target, zoom, 0f, 0f);
        cameraIdle.zzb();
    }

    /** The user taps the i-th marker added; the camera move the app asks for ends and rests. */
    boolean tap(int i) throws Exception {
        boolean consumed = markerClick.zzb(markerObjects.get(i));
        cameraIdle.zzb();
        return consumed;
    }

    VisibleRegion visibleRegion() {
        double lng = 4 * 360 / Math.pow(2, camera.zoom) / 2, lat = lng * 2;
        LatLng t = camera.target;
        LatLngBounds b = new LatLngBounds(new LatLng(t.latitude - lat, t.longitude - lng), new LatLng(t.latitude + lat, t.longitude + lng));
        return new VisibleRegion(new LatLng(b.southwest.latitude, b.southwest.longitude), new LatLng(b.southwest.latitude, b.northeast.longitude),
                new LatLng(b.northeast.latitude, b.southwest.longitude), b.northeast, b);
    }

    @SuppressWarnings("unchecked")
    <T> T proxy(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, m, args) -> {
            String name = m.getName();
            Class<?> r = m.getReturnType();
            if (name.equals("equals") && m.getDeclaringClass() == Object.class) return self == args[0];
            if (name.equals("hashCode") || (r == int.class && m.getParameterCount() == 0)) return System.identityHashCode(self);
            if (name.equals("toString")) return type.getSimpleName();
            calls.add(type.getSimpleName() + "." + name);
            if (name.equals("addMarker")) markers.add((MarkerOptions) args[0]);
            if (name.equals("setOnCameraIdleListener")) cameraIdle = (zzp) args[0];
            if (name.equals("setOnMarkerClickListener")) markerClick = (zzav) args[0];
            if (name.equals("getCameraPosition")) return camera;
            // A marker keeps its tag: zzz sets it, zzi reads it.
            if (type == zzaj.class && name.equals("zzz")) tags.put(self, args[0]);
            if (type == zzaj.class && name.equals("zzi")) return tags.get(self);
            // A marker's position (zzj) is the one it was added with.
            if (type == zzaj.class && name.equals("zzj")) return ((MarkerOptions) made.get(self)[0]).getPosition();
            if (name.equals("getVisibleRegion")) return visibleRegion();
            // A camera update is the wrapper newLatLngZoom returned: the engine reads its target and zoom.
            if (name.equals("moveCamera") || name.equals("animateCamera")) camera = new CameraPosition((LatLng) made.get(args[0])[0], (Float) made.get(args[0])[1], 0f, 0f);
            // equalsRemote of a marker or other map object: the same remote object.
            if (r == boolean.class && args != null && args.length == 1 && type.isInstance(args[0])) return self == args[0];
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            if (!r.isInterface()) return null;
            Object child = proxy(r);
            made.put(child, args);
            if (name.equals("addMarker")) markerObjects.add((zzaj) child);
            return child;
        });
    }
}
