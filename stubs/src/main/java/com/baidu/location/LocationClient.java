// Stand-in for Baidu location's LocationClient. There is no positioning service: start() and
// requestLocation() report, on the main thread to every registered listener, the location the run
// sets, either with setRunLocation(...) or with system properties "standin.location.latitude",
// ".longitude", ".province", ".city", ".district", ".cityCode", ".address", ".region" and ".poi"
// (name|address;name|address...). Without one, the result carries TypeServerError (no fix).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static volatile BDLocation runLocation;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    /** Sets the location every client reports from now on (null: none, the fix fails). */
    public static void setRunLocation(BDLocation location) {
        runLocation = location;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) return;
        started = true;
        requestLocation();
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public int requestLocation() {
        if (!started) return 1;
        main.post(() -> {
            if (!started) return;
            BDLocation location = currentLocation();
            for (BDAbstractLocationListener l : listeners) l.onReceiveLocation(location);
        });
        return 0;
    }

    static BDLocation currentLocation() {
        BDLocation set = runLocation;
        if (set != null) return set;
        BDLocation l = new BDLocation();
        String lat = System.getProperty("standin.location.latitude");
        String lng = System.getProperty("standin.location.longitude");
        if (lat == null || lng == null) return l;
        try {
            l.setLatitude(Double.parseDouble(lat));
            l.setLongitude(Double.parseDouble(lng));
        } catch (NumberFormatException e) {
            return l;
        }
        l.setLocType(BDLocation.TypeNetWorkLocation);
        l.setProvince(System.getProperty("standin.location.province", ""));
        l.setCity(System.getProperty("standin.location.city", ""));
        l.setDistrict(System.getProperty("standin.location.district", ""));
        l.setCityCode(System.getProperty("standin.location.cityCode", ""));
        l.setAddrStr(System.getProperty("standin.location.address", ""));
        String region = System.getProperty("standin.location.region");
        if (region != null) l.setPoiRegion(new PoiRegion(region));
        String pois = System.getProperty("standin.location.poi");
        if (pois != null) {
            List<Poi> list = new ArrayList<>();
            for (String p : pois.split(";")) {
                if (p.isEmpty()) continue;
                String[] parts = p.split("\\|", 2);
                list.add(new Poi(parts[0], parts.length > 1 ? parts[1] : ""));
            }
            l.setPoiList(list);
        }
        return l;
    }
}
