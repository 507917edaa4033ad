package com.welvedor.shell;

public final class R {
  public static final class drawable {
    public static int node_modules_reactnavigation_elements_src_assets_backicon = 2131231091;
    public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 2131231092;
    public static int rn_edit_text_material = 2131231107;
    public static int splashscreen = 2131231108;
    public static int splashscreen_image = 2131231109;

    private drawable() {}
  }

  public static final class integer {
    public static int react_native_dev_server_port = 2131427396;
    public static int react_native_inspector_proxy_port = 2131427397;

    private integer() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131755008;
    public static int ic_launcher_round = 2131755010;
    public static int ic_launcher_foreground = 2131755009;

    private mipmap() {}
  }

  public static final class raw {
    public static int assets_fonts_hackbold = 2131886083;
    public static int assets_fonts_hackbolditalic = 2131886084;
    public static int assets_fonts_hackregular = 2131886085;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_antdesign = 2131886086;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_entypo = 2131886087;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_evilicons = 2131886088;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_feather = 2131886089;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome = 2131886090;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_brands = 2131886091;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_regular = 2131886092;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_solid = 2131886093;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontisto = 2131886094;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_foundation = 2131886095;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons = 2131886096;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialcommunityicons = 2131886097;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialicons = 2131886098;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_octicons = 2131886099;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_simplelineicons = 2131886100;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_zocial = 2131886101;

    private raw() {}
  }

  public static final class color {
    public static int colorPrimary = 2131099731;
    public static int colorPrimaryDark = 2131099732;
    public static int iconBackground = 2131099792;
    public static int splashscreen_background = 2131100433;

    private color() {}
  }

  public static final class string {
    public static int app_name = 2131951699;
    public static int expo_splash_screen_resize_mode = 2131951778;
    public static int expo_splash_screen_status_bar_translucent = 2131951779;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 2132017196;
    public static int Theme_App_SplashScreen = 2132017717;
    public static int ResetEditText = 2132017511;

    private style() {}
  }

  private R() {}
}
