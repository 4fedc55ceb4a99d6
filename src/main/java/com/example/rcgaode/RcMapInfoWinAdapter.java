/*
 * Builds the whole info-window view for a marker from the Integer stored as its object, filled
 * with the marker title. Styles 0, 1, 2 and 3 select CustomInfoWindow, CustomInfo2Window,
 * CommonCustomInfoWindow and CustomInfo3Window in that order. Each view is created on first use
 * and then reused. A marker with no Integer object, or with any other number, gets null, and
 * getInfoContents always returns null.
 */
package com.example.rcgaode;

import android.content.Context;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

public class RcMapInfoWinAdapter implements AMap.InfoWindowAdapter {
    private CustomInfoWindow infoView = null;
    private CustomInfo2Window info2View = null;
    private CustomInfo3Window info3View = null;
    private CommonCustomInfoWindow commonInfoView = null;
    private Context context;

    public RcMapInfoWinAdapter(Context _context) {
        this.context = _context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        Object obj = marker.getObject();
        if (obj instanceof Integer) {
            return getView((Integer) obj, marker.getTitle());
        }

        return null;
    }

    /**
     * Each style has one cached view, so all markers of that style share it and setContent
     * overwrites the previous title. For example, style 2 with title "A" refills the same
     * CommonCustomInfoWindow used by every other style-2 marker.
     */
    private View getView(int style, String contentStr) {
        if(style ==0) {//default
            if (infoView == null) {
                infoView = new CustomInfoWindow(this.context);
            }
            infoView.setContent(contentStr);
            return infoView.getView();
        }else if(style == 1) {
            if (info2View == null) {
                info2View = new CustomInfo2Window(this.context);
            }
            info2View.setContent(contentStr);
            return info2View.getView();
        }else if(style == 2) {
            if (commonInfoView == null) {
                commonInfoView = new CommonCustomInfoWindow(this.context);
            }
            commonInfoView.setContent(contentStr);
            return commonInfoView.getView();
        }else if(style == 3) {
            if (info3View == null) {
                info3View = new CustomInfo3Window(this.context);
            }
            info3View.setContent(contentStr);
            return info3View.getView();
        }
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
