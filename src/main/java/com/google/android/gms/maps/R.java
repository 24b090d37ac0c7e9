package com.google.android.gms.maps;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int ambientEnabled = 2130903094;
        public static final int backgroundColor = 2130903120;
        public static final int cameraBearing = 2130903208;
        public static final int cameraMaxZoomPreference = 2130903209;
        public static final int cameraMinZoomPreference = 2130903210;
        public static final int cameraTargetLat = 2130903211;
        public static final int cameraTargetLng = 2130903212;
        public static final int cameraTilt = 2130903213;
        public static final int cameraZoom = 2130903214;
        public static final int latLngBoundsNorthEastLatitude = 2130903764;
        public static final int latLngBoundsNorthEastLongitude = 2130903765;
        public static final int latLngBoundsSouthWestLatitude = 2130903766;
        public static final int latLngBoundsSouthWestLongitude = 2130903767;
        public static final int liteMode = 2130903864;
        public static final int mapId = 2130903870;
        public static final int mapType = 2130903871;
        public static final int uiCompass = 2130904400;
        public static final int uiMapToolbar = 2130904401;
        public static final int uiRotateGestures = 2130904402;
        public static final int uiScrollGestures = 2130904403;
        public static final int uiScrollGesturesDuringRotateOrZoom = 2130904404;
        public static final int uiTiltGestures = 2130904405;
        public static final int uiZoomControls = 2130904406;
        public static final int uiZoomGestures = 2130904407;
        public static final int useViewLifecycle = 2130904413;
        public static final int zOrderOnTop = 2130904444;

        private attr() {
        }
    }

    public static final class id {
        public static final int hybrid = 2131231171;
        public static final int none = 2131231363;
        public static final int normal = 2131231364;
        public static final int satellite = 2131231523;
        public static final int terrain = 2131231612;

        private id() {
        }
    }

    public static final class styleable {
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_backgroundColor = 1;
        public static final int MapAttrs_cameraBearing = 2;
        public static final int MapAttrs_cameraMaxZoomPreference = 3;
        public static final int MapAttrs_cameraMinZoomPreference = 4;
        public static final int MapAttrs_cameraTargetLat = 5;
        public static final int MapAttrs_cameraTargetLng = 6;
        public static final int MapAttrs_cameraTilt = 7;
        public static final int MapAttrs_cameraZoom = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 9;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 11;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12;
        public static final int MapAttrs_liteMode = 13;
        public static final int MapAttrs_mapId = 14;
        public static final int MapAttrs_mapType = 15;
        public static final int MapAttrs_uiCompass = 16;
        public static final int MapAttrs_uiMapToolbar = 17;
        public static final int MapAttrs_uiRotateGestures = 18;
        public static final int MapAttrs_uiScrollGestures = 19;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 20;
        public static final int MapAttrs_uiTiltGestures = 21;
        public static final int MapAttrs_uiZoomControls = 22;
        public static final int MapAttrs_uiZoomGestures = 23;
        public static final int MapAttrs_useViewLifecycle = 24;
        public static final int MapAttrs_zOrderOnTop = 25;
        public static final int[] MapAttrs = new int[]{2130903094, 2130903120, 2130903208, 2130903209, 2130903210, 2130903211, 2130903212, 2130903213, 2130903214, 2130903764, 2130903765, 2130903766, 2130903767, 2130903864, 2130903870, 2130903871, 2130904400, 2130904401, 2130904402, 2130904403,
                2130904404, 2130904405, 2130904406, 2130904407, 2130904413, 2130904444};

        private styleable() {
        }
    }
}
