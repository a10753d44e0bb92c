package androidx.cardview;

public final class R {
	private R() {}

	public static final class style {
		public static final int Base_CardView = 0x7f12001c;
		public static final int CardView = 0x7f1200f9;
		public static final int CardView_Dark = 0x7f1200fa;
		public static final int CardView_Light = 0x7f1200fb;

		private style() {}
	}

	public static final class styleable {
		public static final int CardView_android_minHeight = 0x00000001;
		public static final int CardView_android_minWidth = 0x00000000;
		public static final int CardView_cardBackgroundColor = 0x00000002;
		public static final int CardView_cardCornerRadius = 0x00000003;
		public static final int CardView_cardElevation = 0x00000004;
		public static final int CardView_cardMaxElevation = 0x00000005;
		public static final int CardView_cardPreventCornerOverlap = 0x00000006;
		public static final int CardView_cardUseCompatPadding = 0x00000007;
		public static final int CardView_contentPadding = 0x00000008;
		public static final int CardView_contentPaddingBottom = 0x00000009;
		public static final int CardView_contentPaddingLeft = 0x0000000a;
		public static final int CardView_contentPaddingRight = 0x0000000b;
		public static final int CardView_contentPaddingTop = 0x0000000c;
		public static final int[] CardView = { 
			0x0101013f, 0x01010140, 0x7f0400f6, 0x7f0400f7,
			0x7f0400f8, 0x7f0400fa, 0x7f0400fb, 0x7f0400fc,
			0x7f040161, 0x7f040162, 0x7f040163, 0x7f040164,
			0x7f040165
		};

		private styleable() {}
	}

	public static final class color {
		public static final int cardview_dark_background = 0x7f06007c;
		public static final int cardview_light_background = 0x7f06007d;
		public static final int cardview_shadow_end_color = 0x7f06007e;
		public static final int cardview_shadow_start_color = 0x7f06007f;

		private color() {}
	}

	public static final class attr {
		public static final int cardBackgroundColor = 0x7f0400f6;
		public static final int cardCornerRadius = 0x7f0400f7;
		public static final int cardElevation = 0x7f0400f8;
		public static final int cardMaxElevation = 0x7f0400fa;
		public static final int cardPreventCornerOverlap = 0x7f0400fb;
		public static final int cardUseCompatPadding = 0x7f0400fc;
		public static final int cardViewStyle = 0x7f0400fd;
		public static final int contentPadding = 0x7f040161;
		public static final int contentPaddingBottom = 0x7f040162;
		public static final int contentPaddingLeft = 0x7f040163;
		public static final int contentPaddingRight = 0x7f040164;
		public static final int contentPaddingTop = 0x7f040165;

		private attr() {}
	}

	public static final class dimen {
		public static final int cardview_compat_inset_shadow = 0x7f070059;
		public static final int cardview_default_elevation = 0x7f07005a;
		public static final int cardview_default_radius = 0x7f07005b;

		private dimen() {}
	}

}
