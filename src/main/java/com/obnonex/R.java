package com.obnonex;

public final class R {
    public static final class attr {
        private attr() {}

        public static int defaultIndicatorColor = 2130968987;
        public static int enableAutoSliding = 2130969038;
        public static int enableIndicator = 2130969040;
        public static int indicatorAlignment = 2130969205;
        public static int indicatorGravity = 2130969209;
        public static int indicatorMarginHorizontal = 2130969211;
        public static int indicatorPaddingBottom = 2130969212;
        public static int indicatorPaddingLeft = 2130969213;
        public static int indicatorPaddingRight = 2130969214;
        public static int indicatorPaddingTop = 2130969215;
        public static int indicatorShapeTypes = 2130969216;
        public static int indicatorSize = 2130969217;
        public static int indicatorUpdateMode = 2130969219;
        public static int manualSlidable = 2130969395;
        public static int selectedIndicatorColor = 2130969669;
        public static int slideAnimation = 2130969719;
        public static int sliderPaddingBottom = 2130969720;
        public static int sliderPaddingLeft = 2130969721;
        public static int sliderPaddingRight = 2130969722;
        public static int sliderPaddingTop = 2130969723;
        public static int slidingDuration = 2130969725;
    }

    public static final class drawable {
        private drawable() {}

        public static int indicator = 2131231154;
    }

    public static final class id {
        private id() {}

        public static int ALIGN_BOTTOM = 2131361792;
        public static int ALIGN_CENTER = 2131361793;
        public static int ALIGN_END = 2131361794;
        public static int ALIGN_LEFT = 2131361795;
        public static int ALIGN_RIGHT = 2131361796;
        public static int ALIGN_START = 2131361797;
        public static int ALIGN_TOP = 2131361798;
        public static int ANIMATED = 2131361800;
        public static int ANTI_CLOCK_SPIN = 2131361801;
        public static int BACKGROUND_TO_FOREGROUND = 2131361802;
        public static int CARD_STACK = 2131361805;
        public static int CENTER_HORIZONTAL = 2131361806;
        public static int CENTER_VERTICAL = 2131361807;
        public static int CIRCLE = 2131361808;
        public static int CLOCK_SPIN = 2131361809;
        public static int CUBE_IN = 2131361811;
        public static int CUBE_IN_DEPTH = 2131361812;
        public static int CUBE_IN_ROTATION = 2131361813;
        public static int CUBE_IN_SCALING = 2131361814;
        public static int CUBE_OUT = 2131361815;
        public static int CUBE_OUT_DEPTH = 2131361816;
        public static int CUBE_OUT_ROTATION = 2131361817;
        public static int CUBE_OUT_SCALING = 2131361818;
        public static int DEFAULT = 2131361822;
        public static int DEPTH_SLIDE = 2131361823;
        public static int DEPTH_SLIDE2 = 2131361824;
        public static int DEPTH_TRANSFORMATION = 2131361825;
        public static int DEPTH_ZOOM_OUT = 2131361826;
        public static int FADEOUT = 2131361828;
        public static int FADE_PAGE = 2131361829;
        public static int FAN_TRANSFORMATION = 2131361830;
        public static int FIDGET_SPINNER = 2131361831;
        public static int FLIP_HORIZONTAL = 2131361832;
        public static int FLIP_VERTICAL = 2131361833;
        public static int FOREGROUND_TO_BACKGROUND = 2131361834;
        public static int GATE = 2131361839;
        public static int HEART = 2131361840;
        public static int HINGE = 2131361841;
        public static int POP = 2131361847;
        public static int ROTATE_DOWN = 2131361853;
        public static int ROTATE_UP = 2131361854;
        public static int SPINNER = 2131361861;
        public static int SPINNER_TRANSFORMATION = 2131361862;
        public static int SQUARE = 2131361863;
        public static int STAR = 2131361864;
        public static int STATIC = 2131361865;
        public static int SYNC = 2131361867;
        public static int TABLET_SLIDE = 2131361868;
        public static int TOSS = 2131361871;
        public static int VERTICAL_FLIP = 2131361873;
        public static int VERTICAL_SHUT = 2131361874;
        public static int ZOOM_FADE = 2131361877;
        public static int ZOOM_IN = 2131361878;
        public static int ZOOM_OUT = 2131361879;
    }

    public static final class styleable {
        private styleable() {}

        public static int JSlider_defaultIndicatorColor;
        public static int JSlider_enableAutoSliding = 1;
        public static int JSlider_enableIndicator = 2;
        public static int JSlider_indicatorAlignment = 3;
        public static int JSlider_indicatorGravity = 4;
        public static int JSlider_indicatorMarginHorizontal = 5;
        public static int JSlider_indicatorPaddingBottom = 6;
        public static int JSlider_indicatorPaddingLeft = 7;
        public static int JSlider_indicatorPaddingRight = 8;
        public static int JSlider_indicatorPaddingTop = 9;
        public static int JSlider_indicatorShapeTypes = 10;
        public static int JSlider_indicatorSize = 11;
        public static int JSlider_indicatorUpdateMode = 12;
        public static int JSlider_manualSlidable = 13;
        public static int JSlider_selectedIndicatorColor = 14;
        public static int JSlider_slideAnimation = 15;
        public static int JSlider_sliderPaddingBottom = 16;
        public static int JSlider_sliderPaddingLeft = 17;
        public static int JSlider_sliderPaddingRight = 18;
        public static int JSlider_sliderPaddingTop = 19;
        public static int JSlider_slidingDuration = 20;
        public static int[] JSlider = {
                2130968987, 2130969038, 2130969040, 2130969205, 2130969209,
                2130969211, 2130969212, 2130969213, 2130969214, 2130969215,
                2130969216, 2130969217, 2130969219, 2130969395, 2130969669,
                2130969719, 2130969720, 2130969721, 2130969722, 2130969723,
                2130969725
        };
    }
}
