package com.raldevia.kuna;

/**
 * Holds the integer IDs used to look up views and other id-type resources in this app's layouts,
 * for example with findViewById. Every value follows the Android resource ID layout 0xPPTTEEEE:
 * package 0x7f, type 0x09, then an entry index. For example, 0x7f09002c is entry 0x2c, which is
 * 44. The entries run in name order, uppercase names before lowercase ones, and each index is one
 * more than the one before. Adding or removing a name therefore shifts the value of every later
 * name. Refer to these constants by name, and never store or send the raw numbers beyond a single
 * build.
 */
public final class R$id {
  /**
   * The uppercase names sit first because sorting is by character code, and uppercase letters come
   * before lowercase ones. ALT therefore takes entry 0.
   */
  public static final int ALT = 0x7f090000;

  public static final int CTRL = 0x7f090001;

  public static final int FUNCTION = 0x7f090002;

  public static final int META = 0x7f090003;

  public static final int NO_DEBUG = 0x7f090004;

  public static final int SHIFT = 0x7f090005;

  public static final int SHOW_ALL = 0x7f090006;

  public static final int SHOW_PATH = 0x7f090007;

  public static final int SHOW_PROGRESS = 0x7f090008;

  public static final int SYM = 0x7f090009;

  public static final int accelerate = 0x7f09000a;

  /**
   * These 32 names are sorted as strings rather than as numbers, so _10 through _19 come before
   * _2. Their entries are not in numeric order: _2 is 0x18, while _10 is 0x0e. Never compute one
   * of these IDs by adding an offset to _0. Pick each one by its name.
   */
  public static final int accessibility_action_clickable_span = 0x7f09000b;

  public static final int accessibility_custom_action_0 = 0x7f09000c;

  public static final int accessibility_custom_action_1 = 0x7f09000d;

  public static final int accessibility_custom_action_10 = 0x7f09000e;

  public static final int accessibility_custom_action_11 = 0x7f09000f;

  public static final int accessibility_custom_action_12 = 0x7f090010;

  public static final int accessibility_custom_action_13 = 0x7f090011;

  public static final int accessibility_custom_action_14 = 0x7f090012;

  public static final int accessibility_custom_action_15 = 0x7f090013;

  public static final int accessibility_custom_action_16 = 0x7f090014;

  public static final int accessibility_custom_action_17 = 0x7f090015;

  public static final int accessibility_custom_action_18 = 0x7f090016;

  public static final int accessibility_custom_action_19 = 0x7f090017;

  public static final int accessibility_custom_action_2 = 0x7f090018;

  public static final int accessibility_custom_action_20 = 0x7f090019;

  public static final int accessibility_custom_action_21 = 0x7f09001a;

  public static final int accessibility_custom_action_22 = 0x7f09001b;

  public static final int accessibility_custom_action_23 = 0x7f09001c;

  public static final int accessibility_custom_action_24 = 0x7f09001d;

  public static final int accessibility_custom_action_25 = 0x7f09001e;

  public static final int accessibility_custom_action_26 = 0x7f09001f;

  public static final int accessibility_custom_action_27 = 0x7f090020;

  public static final int accessibility_custom_action_28 = 0x7f090021;

  public static final int accessibility_custom_action_29 = 0x7f090022;

  public static final int accessibility_custom_action_3 = 0x7f090023;

  public static final int accessibility_custom_action_30 = 0x7f090024;

  public static final int accessibility_custom_action_31 = 0x7f090025;

  public static final int accessibility_custom_action_4 = 0x7f090026;

  public static final int accessibility_custom_action_5 = 0x7f090027;

  public static final int accessibility_custom_action_6 = 0x7f090028;

  public static final int accessibility_custom_action_7 = 0x7f090029;

  public static final int accessibility_custom_action_8 = 0x7f09002a;

  public static final int accessibility_custom_action_9 = 0x7f09002b;

  public static final int accountInformation = 0x7f09002c;

  public static final int action = 0x7f09002d;

  public static final int action0 = 0x7f09002e;

  public static final int actionDown = 0x7f09002f;

  public static final int actionDownUp = 0x7f090030;

  public static final int actionMenuButton = 0x7f090031;

  public static final int actionUp = 0x7f090032;

  public static final int action_bar = 0x7f090033;

  public static final int action_bar_activity_content = 0x7f090034;

  public static final int action_bar_container = 0x7f090035;

  public static final int action_bar_root = 0x7f090036;

  public static final int action_bar_spinner = 0x7f090037;

  public static final int action_bar_subtitle = 0x7f090038;

  public static final int action_bar_title = 0x7f090039;

  public static final int action_container = 0x7f09003a;

  public static final int action_context_bar = 0x7f09003b;

  public static final int action_divider = 0x7f09003c;

  public static final int action_image = 0x7f09003d;

  public static final int action_menu_divider = 0x7f09003e;

  public static final int action_menu_presenter = 0x7f09003f;

  public static final int action_mode_bar = 0x7f090040;

  public static final int action_mode_bar_stub = 0x7f090041;

  public static final int action_mode_close_button = 0x7f090042;

  public static final int action_text = 0x7f090043;

  public static final int actions = 0x7f090044;

  public static final int actionsLand = 0x7f090045;

  public static final int activity_chooser_view_content = 0x7f090046;

  public static final int activity_onboard = 0x7f090047;

  public static final int add = 0x7f090048;

  public static final int addNewDevice = 0x7f090049;

  public static final int adjust_height = 0x7f09004a;

  public static final int adjust_width = 0x7f09004b;

  public static final int adjustmentsButton = 0x7f09004c;

  public static final int advancedSettings = 0x7f09004d;

  public static final int advancedSettingsSwitch = 0x7f09004e;

  public static final int advancedSettingsWrapper = 0x7f09004f;

  public static final int aiDetectionSettings = 0x7f090050;

  public static final int aiHeader = 0x7f090051;

  public static final int aiOrangeDot = 0x7f090052;

  public static final int aiStatus = 0x7f090053;

  public static final int aiWrapper = 0x7f090054;

  public static final int alarm = 0x7f090055;

  public static final int alarmButton = 0x7f090056;

  public static final int alarmStatus = 0x7f090057;

  public static final int alertTitle = 0x7f090058;

  public static final int alertsSwitch = 0x7f090059;

  public static final int aligned = 0x7f09005a;

  public static final int all = 0x7f09005b;

  public static final int allStates = 0x7f09005c;

  public static final int always = 0x7f09005d;

  public static final int anchor = 0x7f09005e;

  public static final int anchorLand = 0x7f09005f;

  public static final int anchorWrapperLand = 0x7f090060;

  public static final int animateToEnd = 0x7f090061;

  public static final int animateToStart = 0x7f090062;

  public static final int anotherCamera = 0x7f090063;

  public static final int antiClockwise = 0x7f090064;

  public static final int anticipate = 0x7f090065;

  public static final int applyCoupon = 0x7f090066;

  public static final int areaOfInterest = 0x7f090067;

  public static final int areaOfInterestAndDividerWrapper = 0x7f090068;

  public static final int areaOfInterestWrapper = 0x7f090069;

  public static final int arrow = 0x7f09006a;

  /**
   * arrowDown comes before arrow_down because 'D' sorts before '_'. They are separate IDs with
   * different values, 0x6b and 0x6c, so a view tagged with one is not found by the other.
   */
  public static final int arrowDown = 0x7f09006b;

  public static final int arrow_down = 0x7f09006c;

  public static final int asConfigured = 0x7f09006d;

  public static final int async = 0x7f09006e;

  public static final int auto = 0x7f09006f;

  public static final int autoComplete = 0x7f090070;

  public static final int autoCompleteToEnd = 0x7f090071;

  public static final int autoCompleteToStart = 0x7f090072;

  public static final int autoDetect = 0x7f090073;

  public static final int autocomplete = 0x7f090074;

  public static final int back = 0x7f090075;

  public static final int background = 0x7f090076;

  public static final int backgroundWrapper = 0x7f090077;

  public static final int bannerTitle = 0x7f090078;

  public static final int barrier = 0x7f090079;

  public static final int baseline = 0x7f09007a;

  public static final int beginOnFirstDraw = 0x7f09007b;

  public static final int beginning = 0x7f09007c;

  public static final int bestChoice = 0x7f09007d;

  public static final int blocking = 0x7f09007e;

  public static final int blue = 0x7f09007f;

  public static final int blueBox = 0x7f090080;

  public static final int bottom = 0x7f090081;

  public static final int bottomButton = 0x7f090082;

  public static final int bottomControls = 0x7f090083;

  public static final int bottomDivider = 0x7f090084;

  public static final int bottomProgressBar = 0x7f090085;

  public static final int bottomProgressBarParent = 0x7f090086;

  public static final int bottomWrapper = 0x7f090087;

  public static final int bounce = 0x7f090088;

  public static final int bounceBoth = 0x7f090089;

  public static final int bounceEnd = 0x7f09008a;

  public static final int bounceStart = 0x7f09008b;

  public static final int brightness = 0x7f09008c;

  public static final int brightnessCard = 0x7f09008d;

  public static final int brightnessSettings = 0x7f09008e;

  public static final int brightnessText = 0x7f09008f;

  public static final int brightnessWrapper = 0x7f090090;

  public static final int bssidInfo = 0x7f090091;

  public static final int buttonLayout = 0x7f090092;

  public static final int buttonPanel = 0x7f090093;

  public static final int buttons = 0x7f090094;

  public static final int buttonsLayout = 0x7f090095;

  public static final int buttonsWrapper = 0x7f090096;

  public static final int buyCameraLink = 0x7f090097;

  public static final int buyCameraPrompt = 0x7f090098;

  public static final int cache_measures = 0x7f090099;

  public static final int callMeasure = 0x7f09009a;

  public static final int callPolice = 0x7f09009b;

  public static final int camera = 0x7f09009c;

  public static final int cameraDetailsStateLayout = 0x7f09009d;

  public static final int cameraErrorMsgTextView = 0x7f09009e;

  public static final int cameraInfo = 0x7f09009f;

  public static final int cameraLimit = 0x7f0900a0;

  public static final int cameraLimitIncludesUpTo = 0x7f0900a1;

  public static final int cameraLimitPrefix = 0x7f0900a2;

  public static final int cameraListLight = 0x7f0900a3;

  public static final int cameraListLightParent = 0x7f0900a4;

  public static final int cameraListPlaceholder = 0x7f0900a5;

  public static final int cameraListSettings = 0x7f0900a6;

  public static final int cameraListTemplate = 0x7f0900a7;

  public static final int cameraName = 0x7f0900a8;

  public static final int cameraNameLayout = 0x7f0900a9;

  public static final int cameraSelectionList = 0x7f0900aa;

  public static final int cameraSensitivity = 0x7f0900ab;

  public static final int cameraSensitivityText = 0x7f0900ac;

  public static final int cameraSerialNumber = 0x7f0900ad;

  public static final int cameraTimezone = 0x7f0900ae;

  public static final int cameraVolume = 0x7f0900af;

  public static final int cameraVolumeText = 0x7f0900b0;

  public static final int camerasNotifications = 0x7f0900b1;

  public static final int cancelDeleteEnterPassScreen = 0x7f0900b2;

  public static final int cancelDeleteFirstScreen = 0x7f0900b3;

  public static final int cancelDeleteSecondScreen = 0x7f0900b4;

  public static final int cancel_action = 0x7f0900b5;

  public static final int card = 0x7f0900b6;

  public static final int carryVelocity = 0x7f0900b7;

  public static final int cars = 0x7f0900b8;

  public static final int carsWrapper = 0x7f0900b9;

  public static final int center = 0x7f0900ba;

  public static final int centerView = 0x7f0900bb;

  public static final int center_horizontal = 0x7f0900bc;

  public static final int center_vertical = 0x7f0900bd;

  public static final int chain = 0x7f0900be;

  public static final int chain2 = 0x7f0900bf;

  public static final int chains = 0x7f0900c0;

  public static final int changeAiSettings = 0x7f0900c1;

  public static final int changeButton = 0x7f0900c2;

  public static final int changePassword = 0x7f0900c3;

  public static final int changeSchedule = 0x7f0900c4;

  public static final int changeWifi = 0x7f0900c5;

  public static final int channelInfo = 0x7f0900c6;

  public static final int checkbox = 0x7f0900c7;

  public static final int checked = 0x7f0900c8;

  public static final int checked_text_single_choice = 0x7f0900c9;

  public static final int chimeLengthSeekBar = 0x7f0900ca;

  public static final int chimeLengthText = 0x7f0900cb;

  public static final int chimeLengthWrapper = 0x7f0900cc;

  public static final int chronometer = 0x7f0900cd;

  public static final int clearCurrentSound = 0x7f0900ce;

  public static final int clearText = 0x7f0900cf;

  public static final int clip_horizontal = 0x7f0900d0;

  public static final int clip_vertical = 0x7f0900d1;

  public static final int clockwise = 0x7f0900d2;

  public static final int close = 0x7f0900d3;

  public static final int closest = 0x7f0900d4;

  public static final int collapseActionView = 0x7f0900d5;

  public static final int companionsAdded = 0x7f0900d6;

  public static final int confidence = 0x7f0900d7;

  public static final int confidenceDetails = 0x7f0900d8;

  public static final int confirmButton = 0x7f0900d9;

  public static final int confirmButtonsParent = 0x7f0900da;

  public static final int confirmPassword = 0x7f0900db;

  public static final int confirmPasswordCheck = 0x7f0900dc;

  public static final int confirmWhiteButton = 0x7f0900dd;

  public static final int confirmWrapper = 0x7f0900de;

  public static final int connect = 0x7f0900df;

  public static final int constraint = 0x7f0900e0;

  public static final int contactSupport = 0x7f0900e1;

  public static final int container = 0x7f0900e2;

  public static final int content = 0x7f0900e3;

  public static final int contentFrame = 0x7f0900e4;

  public static final int contentPanel = 0x7f0900e5;

  public static final int content_box = 0x7f0900e6;

  public static final int content_frame = 0x7f0900e7;

  public static final int continueButton = 0x7f0900e8;

  public static final int continueDeleteChooseReasonScreen = 0x7f0900e9;

  public static final int continueDeleteEnterPassScreen = 0x7f0900ea;

  public static final int continueDeleteSecondScreen = 0x7f0900eb;

  public static final int continueWrapper = 0x7f0900ec;

  public static final int continuousVelocity = 0x7f0900ed;

  public static final int controls_container = 0x7f0900ee;

  public static final int coordinator = 0x7f0900ef;

  public static final int copyReferralLink = 0x7f0900f0;

  public static final int cos = 0x7f0900f1;

  public static final int couponEntry = 0x7f0900f2;

  public static final int couponInfo = 0x7f0900f3;

  public static final int createNew = 0x7f0900f4;

  public static final int currentPlan = 0x7f0900f5;

  public static final int currentPlanHeader = 0x7f0900f6;

  public static final int currentPlanText = 0x7f0900f7;

  public static final int currentState = 0x7f0900f8;

  public static final int currentVersionInfo = 0x7f0900f9;

  public static final int custom = 0x7f0900fa;

  public static final int customChimeSwitch = 0x7f0900fb;

  public static final int customChimeSwitchWraper = 0x7f0900fc;

  public static final int customGreetings = 0x7f0900fd;

  public static final int customGreetingsFooter = 0x7f0900fe;

  public static final int customGreetingsList = 0x7f0900ff;

  public static final int customName = 0x7f090100;

  public static final int customPanel = 0x7f090101;

  public static final int custom_action_left_button = 0x7f090102;

  public static final int custom_action_right_button = 0x7f090103;

  public static final int dark = 0x7f090104;

  public static final int datePicker = 0x7f090105;

  public static final int dateTimePickerCancel = 0x7f090106;

  public static final int dateTimePickerOk = 0x7f090107;

  public static final int dawnOffset = 0x7f090108;

  public static final int dawnOffsetDivider = 0x7f090109;

  public static final int dawnOffsetWrapper = 0x7f09010a;

  public static final int decelerate = 0x7f09010b;

  public static final int decelerateAndComplete = 0x7f09010c;

  public static final int decor_content_parent = 0x7f09010d;

  public static final int defaultButton = 0x7f09010e;

  public static final int default_activity_button = 0x7f09010f;

  public static final int delete = 0x7f090110;

  public static final int deleteAccount = 0x7f090111;

  public static final int deleteAllFab = 0x7f090112;

  public static final int deleteCard = 0x7f090113;

  public static final int deleteDeviceFirstChoice = 0x7f090114;

  public static final int deleteDeviceFirstChoiceParent = 0x7f090115;

  public static final int deleteDeviceFourthChoice = 0x7f090116;

  public static final int deleteDeviceFourthChoiceParent = 0x7f090117;

  public static final int deleteDeviceOtherChoiceParent = 0x7f090118;

  public static final int deleteDeviceSecondChoice = 0x7f090119;

  public static final int deleteDeviceSecondChoiceParent = 0x7f09011a;

  public static final int deleteDeviceThirdChoice = 0x7f09011b;

  public static final int deleteDeviceThirdChoiceParent = 0x7f09011c;

  public static final int deleteInfo = 0x7f09011d;

  public static final int deleteKuna = 0x7f09011e;

  public static final int deleteTitle = 0x7f09011f;

  public static final int deltaRelative = 0x7f090120;

  public static final int dependency_ordering = 0x7f090121;

  public static final int design_bottom_sheet = 0x7f090122;

  public static final int design_menu_item_action_area = 0x7f090123;

  public static final int design_menu_item_action_area_stub = 0x7f090124;

  public static final int design_menu_item_text = 0x7f090125;

  public static final int design_navigation_view = 0x7f090126;

  public static final int details = 0x7f090127;

  public static final int detection = 0x7f090128;

  public static final int detectionPreferences = 0x7f090129;

  public static final int detectionSound = 0x7f09012a;

  public static final int detectionSoundParent = 0x7f09012b;

  public static final int detectionSoundTest = 0x7f09012c;

  public static final int detectionSoundText = 0x7f09012d;

  public static final int detectionSwitch = 0x7f09012e;

  public static final int detectionWrapper = 0x7f09012f;

  public static final int deviceHealth = 0x7f090130;

  public static final int deviceImage = 0x7f090131;

  public static final int deviceInfo = 0x7f090132;

  public static final int deviceTitle = 0x7f090133;

  public static final int dialogDivider = 0x7f090134;

  public static final int dialogTitle = 0x7f090135;

  public static final int dialog_button = 0x7f090136;

  public static final int dimensions = 0x7f090137;

  public static final int direct = 0x7f090138;

  public static final int disableHome = 0x7f090139;

  public static final int disableIntraAutoTransition = 0x7f09013a;

  public static final int disablePostScroll = 0x7f09013b;

  public static final int disableScroll = 0x7f09013c;

  public static final int displayName = 0x7f09013d;

  public static final int divider = 0x7f09013e;

  public static final int done = 0x7f09013f;

  public static final int doorbellNotifications = 0x7f090140;

  public static final int doorbellNotificationsText = 0x7f090141;

  public static final int doorbellPressChime = 0x7f090142;

  public static final int doorbellPressSwitch = 0x7f090143;

  public static final int downDivider = 0x7f090144;

  public static final int download = 0x7f090145;

  public static final int downloadLand = 0x7f090146;

  public static final int dragAnticlockwise = 0x7f090147;

  public static final int dragClockwise = 0x7f090148;

  public static final int dragDown = 0x7f090149;

  public static final int dragEnd = 0x7f09014a;

  public static final int dragLeft = 0x7f09014b;

  public static final int dragRight = 0x7f09014c;

  public static final int dragStart = 0x7f09014d;

  public static final int dragUp = 0x7f09014e;

  public static final int drop_shadow_bottom = 0x7f09014f;

  public static final int drop_shadow_top = 0x7f090150;

  public static final int dummyFrame = 0x7f090151;

  public static final int duskOffset = 0x7f090152;

  public static final int duskOffsetWrapper = 0x7f090153;

  public static final int easeIn = 0x7f090154;

  public static final int easeInOut = 0x7f090155;

  public static final int easeOut = 0x7f090156;

  public static final int east = 0x7f090157;

  public static final int edit_query = 0x7f090158;

  public static final int email = 0x7f090159;

  public static final int emailCheck = 0x7f09015a;

  public static final int emailInputView = 0x7f09015b;

  public static final int emailWrapper = 0x7f09015c;

  public static final int end = 0x7f09015d;

  public static final int end_padder = 0x7f09015e;

  public static final int ensureRedLed = 0x7f09015f;

  public static final int enterAlways = 0x7f090160;

  public static final int enterAlwaysCollapsed = 0x7f090161;

  public static final int errorControls = 0x7f090162;

  public static final int errorTextInfo = 0x7f090163;

  public static final int errorTextMessage = 0x7f090164;

  public static final int errorTextTitle = 0x7f090165;

  public static final int errorWrapper = 0x7f090166;

  public static final int etPasswordLayout = 0x7f090167;

  public static final int eventType = 0x7f090168;

  public static final int exitUntilCollapsed = 0x7f090169;

  /**
   * The exo_ names are the view IDs that the ExoPlayer player and controller views look up inside
   * their layouts. A layout that replaces those views has to keep these exact names for the player
   * to find its parts.
   */
  public static final int exo_artwork = 0x7f09016a;

  public static final int exo_buffering = 0x7f09016b;

  public static final int exo_content_frame = 0x7f09016c;

  public static final int exo_controller = 0x7f09016d;

  public static final int exo_controller_placeholder = 0x7f09016e;

  public static final int exo_duration = 0x7f09016f;

  public static final int exo_error_message = 0x7f090170;

  public static final int exo_ffwd = 0x7f090171;

  public static final int exo_next = 0x7f090172;

  public static final int exo_overlay = 0x7f090173;

  public static final int exo_pause = 0x7f090174;

  public static final int exo_play = 0x7f090175;

  public static final int exo_position = 0x7f090176;

  public static final int exo_prev = 0x7f090177;

  public static final int exo_progress = 0x7f090178;

  public static final int exo_repeat_toggle = 0x7f090179;

  public static final int exo_rew = 0x7f09017a;

  public static final int exo_shuffle = 0x7f09017b;

  public static final int exo_shutter = 0x7f09017c;

  public static final int exo_subtitles = 0x7f09017d;

  public static final int exo_track_selection_view = 0x7f09017e;

  public static final int expand_activities_button = 0x7f09017f;

  public static final int expandedFirmwareImage = 0x7f090180;

  public static final int expandedFirmwareInfo = 0x7f090181;

  public static final int expandedFirmwareParentInfo = 0x7f090182;

  public static final int expandedNetworkImage = 0x7f090183;

  public static final int expandedNetworkInfo = 0x7f090184;

  public static final int expandedNetworkParentInfo = 0x7f090185;

  public static final int expandedSignalExtraInfo = 0x7f090186;

  public static final int expandedSignalImage = 0x7f090187;

  public static final int expandedSignalInfo = 0x7f090188;

  public static final int expandedSignalParentInfo = 0x7f090189;

  public static final int expandedStatusExtraInfo = 0x7f09018a;

  public static final int expandedStatusImage = 0x7f09018b;

  public static final int expandedStatusInfo = 0x7f09018c;

  public static final int expandedStatusParentInfo = 0x7f09018d;

  public static final int expandedTechnicalImage = 0x7f09018e;

  public static final int expandedTechnicalInfoLayout = 0x7f09018f;

  public static final int expandedTechnicalParentInfo = 0x7f090190;

  public static final int expanded_menu = 0x7f090191;

  public static final int extra_views_container = 0x7f090192;

  public static final int fab_menu_line = 0x7f090193;

  public static final int failedToLoad = 0x7f090194;

  public static final int faq = 0x7f090195;

  public static final int fastDeviceDelete = 0x7f090196;

  public static final int feedbackButton = 0x7f090197;

  public static final int fill = 0x7f090198;

  public static final int fill_horizontal = 0x7f090199;

  public static final int fill_vertical = 0x7f09019a;

  public static final int filled = 0x7f09019b;

  public static final int filter = 0x7f09019c;

  public static final int filterDateFab = 0x7f09019d;

  public static final int filterFab = 0x7f09019e;

  public static final int filterText = 0x7f09019f;

  public static final int findCompanionButton = 0x7f0901a0;

  public static final int findKunaButton = 0x7f0901a1;

  public static final int finishDelete = 0x7f0901a2;

  public static final int finishSetup = 0x7f0901a3;

  public static final int firmwareInfo = 0x7f0901a4;

  public static final int firmwareInfoHeader = 0x7f0901a5;

  public static final int firstName = 0x7f0901a6;

  public static final int fit = 0x7f0901a7;

  public static final int fixed = 0x7f0901a8;

  public static final int fixed_height = 0x7f0901a9;

  public static final int fixed_width = 0x7f0901aa;

  public static final int flashCompanionImage = 0x7f0901ab;

  public static final int flip = 0x7f0901ac;

  public static final int focus_thief = 0x7f0901ad;

  public static final int forever = 0x7f0901ae;

  public static final int forgotPassword = 0x7f0901af;

  public static final int fragment_camera_list = 0x7f0901b0;

  public static final int fragment_recordings = 0x7f0901b1;

  public static final int fragment_settings = 0x7f0901b2;

  public static final int frost = 0x7f0901b3;

  public static final int fullscreen_button = 0x7f0901b4;

  public static final int generalBanner = 0x7f0901b5;

  public static final int generalBannerContentLayout = 0x7f0901b6;

  public static final int getHelp = 0x7f0901b7;

  public static final int getStarted = 0x7f0901b8;

  public static final int ghost_view = 0x7f0901b9;

  public static final int giveBetaFeedback = 0x7f0901ba;

  /**
   * Glide uses this ID as a view tag key, not as the ID of a view. Tag keys have to be resource
   * IDs so that different owners of tags on the same view do not collide.
   */
  public static final int glide_custom_view_target_tag = 0x7f0901bb;

  public static final int globalAlertsSubTitle = 0x7f0901bc;

  public static final int globalAlertsSwitch = 0x7f0901bd;

  public static final int globalAlertsTitle = 0x7f0901be;

  public static final int gone = 0x7f0901bf;

  public static final int googleBanner = 0x7f0901c0;

  public static final int graph = 0x7f0901c1;

  public static final int graph_wrap = 0x7f0901c2;

  public static final int greetOnDetectionSwitch = 0x7f0901c3;

  public static final int greetingsBottomWrapper = 0x7f0901c4;

  public static final int greetingsTopDivider = 0x7f0901c5;

  public static final int grid = 0x7f0901c6;

  public static final int group_divider = 0x7f0901c7;

  public static final int grouping = 0x7f0901c8;

  public static final int groups = 0x7f0901c9;

  public static final int havingTroubleText = 0x7f0901ca;

  public static final int header = 0x7f0901cb;

  public static final int helpButton = 0x7f0901cc;

  public static final int helpText = 0x7f0901cd;

  public static final int home = 0x7f0901ce;

  public static final int homeAsUp = 0x7f0901cf;

  public static final int honorRequest = 0x7f0901d0;

  public static final int horizontal_only = 0x7f0901d1;

  public static final int hybrid = 0x7f0901d2;

  public static final int icon = 0x7f0901d3;

  public static final int icon_group = 0x7f0901d4;

  public static final int icon_only = 0x7f0901d5;

  public static final int ifRoom = 0x7f0901d6;

  public static final int ignore = 0x7f0901d7;

  public static final int ignoreRequest = 0x7f0901d8;

  public static final int image = 0x7f0901d9;

  public static final int immediateStop = 0x7f0901da;

  public static final int included = 0x7f0901db;

  public static final int incompleteProgressBar = 0x7f0901dc;

  public static final int individualAlerts = 0x7f0901dd;

  public static final int individualAlertsTitle = 0x7f0901de;

  public static final int info = 0x7f0901df;

  public static final int infoLayout = 0x7f0901e0;

  public static final int invisible = 0x7f0901e1;

  public static final int isHidden = 0x7f0901e2;

  public static final int italic = 0x7f0901e3;

  public static final int itemStatusTitle = 0x7f0901e4;

  public static final int item_touch_helper_previous_elevation = 0x7f0901e5;

  public static final int joinNewsLetterCheck = 0x7f0901e6;

  public static final int joinNewsLetterParent = 0x7f0901e7;

  public static final int jumpToEnd = 0x7f0901e8;

  public static final int jumpToStart = 0x7f0901e9;

  public static final int labeled = 0x7f0901ea;

  public static final int largeLabel = 0x7f0901eb;

  public static final int lastName = 0x7f0901ec;

  public static final int layout = 0x7f0901ed;

  public static final int layout_root = 0x7f0901ee;

  public static final int learnMore = 0x7f0901ef;

  public static final int ledMaskIsSwitch = 0x7f0901f0;

  public static final int left = 0x7f0901f1;

  public static final int legacy = 0x7f0901f2;

  public static final int light = 0x7f0901f3;

  public static final int lightApply = 0x7f0901f4;

  public static final int lightApplyDivider = 0x7f0901f5;

  public static final int lightImage = 0x7f0901f6;

  public static final int lightSettings = 0x7f0901f7;

  public static final int lightSettingsCard = 0x7f0901f8;

  public static final int lightSettingsHeader = 0x7f0901f9;

  public static final int lightSettingsOrangeDot = 0x7f0901fa;

  public static final int lightSettingsWrapper = 0x7f0901fb;

  public static final int line1 = 0x7f0901fc;

  public static final int line3 = 0x7f0901fd;

  public static final int linear = 0x7f0901fe;

  public static final int linearLayout1 = 0x7f0901ff;

  public static final int list = 0x7f090200;

  public static final int listHeaderRoot = 0x7f090201;

  public static final int listMode = 0x7f090202;

  public static final int listView = 0x7f090203;

  public static final int list_item = 0x7f090204;

  public static final int liveCard = 0x7f090205;

  public static final int live_video_indicator = 0x7f090206;

  public static final int loadMore = 0x7f090207;

  public static final int loadMoreWrapper = 0x7f090208;

  public static final int loading = 0x7f090209;

  public static final int loadingAnimation = 0x7f09020a;

  public static final int loadingErrorWrapper = 0x7f09020b;

  public static final int loadingText = 0x7f09020c;

  public static final int loadingView = 0x7f09020d;

  public static final int localIpInfo = 0x7f09020e;

  public static final int location = 0x7f09020f;

  public static final int locationWrapper = 0x7f090210;

  public static final int login = 0x7f090211;

  public static final int logout = 0x7f090212;

  public static final int macInfo = 0x7f090213;

  public static final int macInfoLayout = 0x7f090214;

  public static final int main = 0x7f090215;

  public static final int mainImage = 0x7f090216;

  public static final int manualEnter = 0x7f090217;

  public static final int manualRecord = 0x7f090218;

  public static final int mark = 0x7f090219;

  public static final int masked = 0x7f09021a;

  public static final int match_constraint = 0x7f09021b;

  public static final int match_parent = 0x7f09021c;

  public static final int media_actions = 0x7f09021d;

  public static final int mediacontrollerProgress = 0x7f09021e;

  public static final int menu_button = 0x7f09021f;

  public static final int menu_root = 0x7f090220;

  public static final int message = 0x7f090221;

  public static final int messages = 0x7f090222;

  public static final int messagesList = 0x7f090223;

  public static final int middle = 0x7f090224;

  public static final int mini = 0x7f090225;

  public static final int mock = 0x7f090226;

  public static final int modifyAccount = 0x7f090227;

  public static final int modifyAccountDivider = 0x7f090228;

  public static final int modifyKynaPremium = 0x7f090229;

  public static final int more = 0x7f09022a;

  public static final int motionDetectionHeader = 0x7f09022b;

  public static final int motionDetectionSettings = 0x7f09022c;

  public static final int motionNotificationsSwitch = 0x7f09022d;

  public static final int motionOn = 0x7f09022e;

  public static final int motionOnWrapper = 0x7f09022f;

  public static final int motionOnWrapperAndDivider = 0x7f090230;

  public static final int motionTimeout = 0x7f090231;

  public static final int motionTimeoutBackground = 0x7f090232;

  public static final int motionTimeoutWrapper = 0x7f090233;

  public static final int motionTimeoutWrapperAndDivider = 0x7f090234;

  public static final int motion_base = 0x7f090235;

  public static final int mtrl_child_content_container = 0x7f090236;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090237;

  public static final int multiply = 0x7f090238;

  public static final int name = 0x7f090239;

  public static final int navigation_header_container = 0x7f09023a;

  public static final int networkInfo = 0x7f09023b;

  public static final int networkInfoHeader = 0x7f09023c;

  public static final int networkName = 0x7f09023d;

  public static final int never = 0x7f09023e;

  public static final int neverCompleteToEnd = 0x7f09023f;

  public static final int neverCompleteToStart = 0x7f090240;

  public static final int newPassword = 0x7f090241;

  public static final int newPasswordCheck = 0x7f090242;

  public static final int newRecordingsButton = 0x7f090243;

  public static final int news = 0x7f090244;

  public static final int newsLabel = 0x7f090245;

  public static final int next = 0x7f090246;

  public static final int noButton = 0x7f090247;

  public static final int noCoupon = 0x7f090248;

  public static final int noResults = 0x7f090249;

  public static final int noResultsWrapper = 0x7f09024a;

  public static final int noState = 0x7f09024b;

  public static final int none = 0x7f09024c;

  public static final int normal = 0x7f09024d;

  public static final int north = 0x7f09024e;

  public static final int notPerson = 0x7f09024f;

  public static final int notRedLed = 0x7f090250;

  public static final int nothingFlashing = 0x7f090251;

  public static final int notification_background = 0x7f090252;

  public static final int notification_main_column = 0x7f090253;

  public static final int notification_main_column_container = 0x7f090254;

  public static final int notifications = 0x7f090255;

  public static final int notificationsStatus = 0x7f090256;

  public static final int objects = 0x7f090257;

  public static final int off = 0x7f090258;

  public static final int okButton = 0x7f090259;

  public static final int oldPassword = 0x7f09025a;

  public static final int oldPasswordSwitcher = 0x7f09025b;

  public static final int oldPasswordWrapper = 0x7f09025c;

  public static final int on = 0x7f09025d;

  public static final int onByDefaultSwitch = 0x7f09025e;

  public static final int onInterceptTouchReturnSwipe = 0x7f09025f;

  public static final int one = 0x7f090260;

  public static final int option1 = 0x7f090261;

  public static final int option1Text = 0x7f090262;

  public static final int option2 = 0x7f090263;

  public static final int option2Text = 0x7f090264;

  public static final int options = 0x7f090265;

  public static final int otherReasonEditText = 0x7f090266;

  public static final int otherReasonImageCheck = 0x7f090267;

  public static final int otherReasonLabel = 0x7f090268;

  public static final int outline = 0x7f090269;

  public static final int overshoot = 0x7f09026a;

  public static final int packed = 0x7f09026b;

  public static final int pager = 0x7f09026c;

  public static final int panel = 0x7f09026d;

  public static final int parallax = 0x7f09026e;

  public static final int parent = 0x7f09026f;

  public static final int parentLayout = 0x7f090270;

  public static final int parentPanel = 0x7f090271;

  public static final int parentRelative = 0x7f090272;

  public static final int parentScrollView = 0x7f090273;

  public static final int parentTitles = 0x7f090274;

  public static final int parent_matrix = 0x7f090275;

  public static final int password = 0x7f090276;

  public static final int passwordCheck = 0x7f090277;

  public static final int passwordConfirmCheck = 0x7f090278;

  public static final int passwordEntry = 0x7f090279;

  public static final int passwordInfo = 0x7f09027a;

  public static final int passwordSwitcher = 0x7f09027b;

  public static final int passwordTitle = 0x7f09027c;

  public static final int passwordWrapper = 0x7f09027d;

  public static final int path = 0x7f09027e;

  public static final int pathRelative = 0x7f09027f;

  public static final int pause = 0x7f090280;

  public static final int people = 0x7f090281;

  public static final int peopleAoi = 0x7f090282;

  public static final int peopleAoiProgressBar = 0x7f090283;

  public static final int peopleSwitch = 0x7f090284;

  public static final int peopleText = 0x7f090285;

  public static final int peopleWrapper = 0x7f090286;

  public static final int percent = 0x7f090287;

  public static final int person = 0x7f090288;

  public static final int picker = 0x7f090289;

  public static final int pin = 0x7f09028a;

  public static final int pipCardView = 0x7f09028b;

  public static final int pipFilterPlaceholder = 0x7f09028c;

  public static final int pipPlaceholder = 0x7f09028d;

  public static final int pipThumbnail = 0x7f09028e;

  public static final int pipThumbnailCardView = 0x7f09028f;

  /**
   * The places_autocomplete_ names are the views that the Google Places autocomplete widget looks
   * up inside its own layouts. Renaming them in an overriding layout stops the widget from finding
   * them.
   */
  public static final int places_autocomplete_action_bar = 0x7f090290;

  public static final int places_autocomplete_back_button = 0x7f090291;

  public static final int places_autocomplete_clear_button = 0x7f090292;

  public static final int places_autocomplete_edit_text = 0x7f090293;

  public static final int places_autocomplete_error = 0x7f090294;

  public static final int places_autocomplete_error_message = 0x7f090295;

  public static final int places_autocomplete_error_progress = 0x7f090296;

  public static final int places_autocomplete_list = 0x7f090297;

  public static final int places_autocomplete_overlay_content = 0x7f090298;

  public static final int places_autocomplete_overlay_root = 0x7f090299;

  public static final int places_autocomplete_powered_by_google = 0x7f09029a;

  public static final int places_autocomplete_prediction_primary_text = 0x7f09029b;

  public static final int places_autocomplete_prediction_secondary_text = 0x7f09029c;

  public static final int places_autocomplete_progress = 0x7f09029d;

  public static final int places_autocomplete_search_button = 0x7f09029e;

  public static final int places_autocomplete_search_input = 0x7f09029f;

  public static final int places_autocomplete_separator = 0x7f0902a0;

  public static final int places_autocomplete_try_again = 0x7f0902a1;

  public static final int plan = 0x7f0902a2;

  public static final int planAfterTrial = 0x7f0902a3;

  public static final int planAfterTrialHeader = 0x7f0902a4;

  public static final int planAfterTrialWrapper = 0x7f0902a5;

  public static final int planDatesWrapper = 0x7f0902a6;

  public static final int planEndDate = 0x7f0902a7;

  public static final int planEndsPrefix = 0x7f0902a8;

  public static final int planName = 0x7f0902a9;

  public static final int planStartDate = 0x7f0902aa;

  public static final int planStartedPrefix = 0x7f0902ab;

  public static final int playButton = 0x7f0902ac;

  public static final int playMessage = 0x7f0902ad;

  public static final int play_pause_button = 0x7f0902ae;

  public static final int position = 0x7f0902af;

  public static final int postLayout = 0x7f0902b0;

  public static final int postMessage = 0x7f0902b1;

  public static final int premiumFeatureText = 0x7f0902b2;

  public static final int proceedButton = 0x7f0902b3;

  public static final int progress = 0x7f0902b4;

  public static final int progressBar = 0x7f0902b5;

  public static final int progressBar1 = 0x7f0902b6;

  public static final int progressBarText = 0x7f0902b7;

  public static final int progressMessage = 0x7f0902b8;

  public static final int progressWrapper = 0x7f0902b9;

  public static final int progress_circular = 0x7f0902ba;

  public static final int progress_horizontal = 0x7f0902bb;

  public static final int promptMessage = 0x7f0902bc;

  public static final int pushToTalk = 0x7f0902bd;

  public static final int radio = 0x7f0902be;

  public static final int ratio = 0x7f0902bf;

  public static final int reason = 0x7f0902c0;

  public static final int reasonLand = 0x7f0902c1;

  public static final int receiveAlertsSwitch = 0x7f0902c2;

  public static final int recordButton = 0x7f0902c3;

  public static final int recordButtonText = 0x7f0902c4;

  public static final int recordEndTime = 0x7f0902c5;

  public static final int recordSeekBar = 0x7f0902c6;

  public static final int recordStartTime = 0x7f0902c7;

  public static final int recordingDuration = 0x7f0902c8;

  public static final int recordingDurationSuffix = 0x7f0902c9;

  public static final int recordingReason = 0x7f0902ca;

  public static final int recordingsListView = 0x7f0902cb;

  public static final int recordingsMain = 0x7f0902cc;

  public static final int recordingsProgressBar = 0x7f0902cd;

  public static final int rectangles = 0x7f0902ce;

  public static final int recyclerView = 0x7f0902cf;

  public static final int recycler_view = 0x7f0902d0;

  public static final int referAFriend = 0x7f0902d1;

  public static final int removeKuna = 0x7f0902d2;

  public static final int rename = 0x7f0902d3;

  public static final int requestSharedAccess = 0x7f0902d4;

  public static final int resetButton = 0x7f0902d5;

  public static final int resetMeshButton = 0x7f0902d6;

  public static final int resetMeshButtonWrapper = 0x7f0902d7;

  public static final int results = 0x7f0902d8;

  public static final int retry = 0x7f0902d9;

  public static final int reverseSawtooth = 0x7f0902da;

  public static final int right = 0x7f0902db;

  public static final int right_icon = 0x7f0902dc;

  public static final int right_side = 0x7f0902dd;

  public static final int rippleTalk = 0x7f0902de;

  public static final int root = 0x7f0902df;

  public static final int rootView = 0x7f0902e0;

  public static final int satellite = 0x7f0902e1;

  public static final int save = 0x7f0902e2;

  public static final int save_image_matrix = 0x7f0902e3;

  public static final int save_non_transition_alpha = 0x7f0902e4;

  public static final int save_scale_type = 0x7f0902e5;

  public static final int sawtooth = 0x7f0902e6;

  public static final int screen = 0x7f0902e7;

  public static final int scroll = 0x7f0902e8;

  public static final int scrollIndicatorDown = 0x7f0902e9;

  public static final int scrollIndicatorUp = 0x7f0902ea;

  public static final int scrollView = 0x7f0902eb;

  public static final int scrollable = 0x7f0902ec;

  public static final int searchCompanions = 0x7f0902ed;

  public static final int search_badge = 0x7f0902ee;

  public static final int search_bar = 0x7f0902ef;

  public static final int search_button = 0x7f0902f0;

  public static final int search_camera = 0x7f0902f1;

  public static final int search_close_btn = 0x7f0902f2;

  public static final int search_edit_frame = 0x7f0902f3;

  public static final int search_go_btn = 0x7f0902f4;

  public static final int search_mag_icon = 0x7f0902f5;

  public static final int search_plate = 0x7f0902f6;

  public static final int search_src_text = 0x7f0902f7;

  public static final int search_voice_btn = 0x7f0902f8;

  public static final int secondSubtitle = 0x7f0902f9;

  public static final int secondTitle = 0x7f0902fa;

  public static final int seePlans = 0x7f0902fb;

  public static final int seekBar = 0x7f0902fc;

  public static final int seekBarText = 0x7f0902fd;

  public static final int seekbarLeftIcon = 0x7f0902fe;

  public static final int seekbarRightIcon = 0x7f0902ff;

  public static final int selectListCheckedText = 0x7f090300;

  public static final int selectListView = 0x7f090301;

  public static final int select_dialog_listview = 0x7f090302;

  public static final int selected = 0x7f090303;

  public static final int sensitivity = 0x7f090304;

  public static final int sensitivityApply = 0x7f090305;

  public static final int sensitivityApplyDivider = 0x7f090306;

  public static final int sensitivityDetails = 0x7f090307;

  public static final int sensitivityText = 0x7f090308;

  public static final int sensitivityWrapper = 0x7f090309;

  public static final int separator = 0x7f09030a;

  public static final int serialInfo = 0x7f09030b;

  public static final int server = 0x7f09030c;

  public static final int serverPort = 0x7f09030d;

  public static final int settings = 0x7f09030e;

  public static final int settingsLight = 0x7f09030f;

  public static final int settingsLightTitle = 0x7f090310;

  public static final int setupDevice = 0x7f090311;

  public static final int setupNewDevice = 0x7f090312;

  public static final int share = 0x7f090313;

  public static final int shareKuna = 0x7f090314;

  public static final int shareKunaDivider = 0x7f090315;

  public static final int shareOnFacebook = 0x7f090316;

  public static final int shareOnTwitter = 0x7f090317;

  public static final int shareViaEmail = 0x7f090318;

  public static final int shareViaText = 0x7f090319;

  public static final int sharedValueSet = 0x7f09031a;

  public static final int sharedValueUnset = 0x7f09031b;

  public static final int shortcut = 0x7f09031c;

  public static final int showCustom = 0x7f09031d;

  public static final int showHome = 0x7f09031e;

  public static final int showPassword = 0x7f09031f;

  public static final int showTitle = 0x7f090320;

  public static final int signalInfo = 0x7f090321;

  public static final int signalInfoHeader = 0x7f090322;

  public static final int signalStrength = 0x7f090323;

  public static final int sin = 0x7f090324;

  public static final int skip = 0x7f090325;

  public static final int skipped = 0x7f090326;

  public static final int sliderInfoWrapper = 0x7f090327;

  public static final int smallLabel = 0x7f090328;

  public static final int snackbar_action = 0x7f090329;

  public static final int snackbar_text = 0x7f09032a;

  public static final int snap = 0x7f09032b;

  public static final int snapMargins = 0x7f09032c;

  public static final int snoozeNotifications = 0x7f09032d;

  public static final int south = 0x7f09032e;

  public static final int spacer = 0x7f09032f;

  public static final int spherical_view = 0x7f090330;

  public static final int spline = 0x7f090331;

  public static final int split_action_bar = 0x7f090332;

  public static final int spread = 0x7f090333;

  public static final int spread_inside = 0x7f090334;

  public static final int spring = 0x7f090335;

  public static final int square = 0x7f090336;

  public static final int src_atop = 0x7f090337;

  public static final int src_in = 0x7f090338;

  public static final int src_over = 0x7f090339;

  public static final int ssid = 0x7f09033a;

  public static final int ssidInfo = 0x7f09033b;

  public static final int standNextToMessage = 0x7f09033c;

  public static final int standard = 0x7f09033d;

  public static final int start = 0x7f09033e;

  public static final int startHorizontal = 0x7f09033f;

  public static final int startUsingCamera = 0x7f090340;

  public static final int startVertical = 0x7f090341;

  public static final int staticLayout = 0x7f090342;

  public static final int staticPostLayout = 0x7f090343;

  public static final int status = 0x7f090344;

  public static final int statusInfo = 0x7f090345;

  public static final int statusInfoHeader = 0x7f090346;

  public static final int statusUpdateFirmware = 0x7f090347;

  public static final int status_bar_latest_event_content = 0x7f090348;

  public static final int step = 0x7f090349;

  public static final int stillRecording = 0x7f09034a;

  public static final int stop = 0x7f09034b;

  public static final int stretch = 0x7f09034c;

  public static final int subTree = 0x7f09034d;

  public static final int submenuarrow = 0x7f09034e;

  public static final int submit_area = 0x7f09034f;

  public static final int subtitle = 0x7f090350;

  public static final int subtitleFirstScreen = 0x7f090351;

  public static final int subtitleInfo = 0x7f090352;

  public static final int subtitleSecondScreen = 0x7f090353;

  public static final int successBottom = 0x7f090354;

  public static final int successTop = 0x7f090355;

  public static final int suggestionControlsParent = 0x7f090356;

  public static final int suggestionEmail = 0x7f090357;

  public static final int suggestionEmailParent = 0x7f090358;

  public static final int suggestionEmailWrapper = 0x7f090359;

  public static final int suggestionNo = 0x7f09035a;

  public static final int suggestionYes = 0x7f09035b;

  public static final int supportScrollUp = 0x7f09035c;

  public static final int surfaceFrame = 0x7f09035d;

  public static final int surfaceParent = 0x7f09035e;

  public static final int surfaceView = 0x7f09035f;

  public static final int surface_view = 0x7f090360;

  public static final int swipeRefreshLayout = 0x7f090361;

  public static final int tabDots = 0x7f090362;

  public static final int tabMode = 0x7f090363;

  /**
   * The tag_ names are keys for View.setTag(int, Object), not IDs of views. A view can carry
   * several of these tags at the same time without them overwriting each other.
   */
  public static final int tag_accessibility_actions = 0x7f090364;

  public static final int tag_accessibility_clickable_spans = 0x7f090365;

  public static final int tag_accessibility_heading = 0x7f090366;

  public static final int tag_accessibility_pane_title = 0x7f090367;

  public static final int tag_screen_reader_focusable = 0x7f090368;

  public static final int tag_transition_group = 0x7f090369;

  public static final int tag_unhandled_key_event_manager = 0x7f09036a;

  public static final int tag_unhandled_key_listeners = 0x7f09036b;

  public static final int technicalInfoHeader = 0x7f09036c;

  public static final int terms = 0x7f09036d;

  public static final int termsOfServicesCheck = 0x7f09036e;

  public static final int termsOfServicesParent = 0x7f09036f;

  public static final int termsOfUse = 0x7f090370;

  public static final int terrain = 0x7f090371;

  public static final int test = 0x7f090372;

  public static final int text = 0x7f090373;

  public static final int text1 = 0x7f090374;

  public static final int text2 = 0x7f090375;

  public static final int textSpacerNoButtons = 0x7f090376;

  public static final int textSpacerNoTitle = 0x7f090377;

  public static final int textStart = 0x7f090378;

  public static final int textView2 = 0x7f090379;

  public static final int textWrapper = 0x7f09037a;

  public static final int text_input_password_toggle = 0x7f09037b;

  public static final int textinput_counter = 0x7f09037c;

  public static final int textinput_error = 0x7f09037d;

  public static final int textinput_helper_text = 0x7f09037e;

  public static final int textureFrame = 0x7f09037f;

  public static final int textureParent = 0x7f090380;

  public static final int textureView = 0x7f090381;

  public static final int texture_view = 0x7f090382;

  public static final int threshold = 0x7f090383;

  public static final int thumbnail = 0x7f090384;

  public static final int thumbnailError = 0x7f090385;

  public static final int thumbnailPlaceHolder = 0x7f090386;

  public static final int time = 0x7f090387;

  public static final int timeCurrent = 0x7f090388;

  public static final int timePicker = 0x7f090389;

  public static final int timeProgressBarParent = 0x7f09038a;

  public static final int timezone = 0x7f09038b;

  public static final int timezoneApply = 0x7f09038c;

  public static final int timezoneApplyDivider = 0x7f09038d;

  public static final int timezoneName = 0x7f09038e;

  public static final int title = 0x7f09038f;

  public static final int titleDividerNoCustom = 0x7f090390;

  public static final int titleFirstScreen = 0x7f090391;

  public static final int titleImage = 0x7f090392;

  public static final int titleImageBig = 0x7f090393;

  public static final int titleImageSmall = 0x7f090394;

  public static final int titleSecondScreen = 0x7f090395;

  public static final int titleWrapper = 0x7f090396;

  public static final int title_template = 0x7f090397;

  public static final int toggle = 0x7f090398;

  public static final int top = 0x7f090399;

  public static final int topButton = 0x7f09039a;

  public static final int topControls = 0x7f09039b;

  public static final int topDivider = 0x7f09039c;

  public static final int topLayout = 0x7f09039d;

  public static final int topMessage = 0x7f09039e;

  public static final int topPanel = 0x7f09039f;

  public static final int topProgressBar = 0x7f0903a0;

  public static final int toucanConnecting = 0x7f0903a1;

  public static final int touch_outside = 0x7f0903a2;

  public static final int trackYourRewards = 0x7f0903a3;

  public static final int transitionToEnd = 0x7f0903a4;

  public static final int transitionToStart = 0x7f0903a5;

  public static final int transition_current_scene = 0x7f0903a6;

  public static final int transition_layout_save = 0x7f0903a7;

  public static final int transition_position = 0x7f0903a8;

  public static final int transition_scene_layoutid_cache = 0x7f0903a9;

  public static final int transition_transform = 0x7f0903aa;

  public static final int triangle = 0x7f0903ab;

  public static final int troubleshootMsgTop = 0x7f0903ac;

  public static final int turnOffTime = 0x7f0903ad;

  public static final int turnOffTimeWrapper = 0x7f0903ae;

  public static final int turnOnTime = 0x7f0903af;

  public static final int turnOnTimeWrapper = 0x7f0903b0;

  public static final int tutorial = 0x7f0903b1;

  public static final int tv_content = 0x7f0903b2;

  public static final int tv_dismiss = 0x7f0903b3;

  public static final int tv_skip = 0x7f0903b4;

  public static final int tv_title = 0x7f0903b5;

  public static final int type = 0x7f0903b6;

  public static final int unavailableInfo = 0x7f0903b7;

  public static final int unchecked = 0x7f0903b8;

  public static final int uniform = 0x7f0903b9;

  public static final int unlabeled = 0x7f0903ba;

  public static final int up = 0x7f0903bb;

  public static final int upDivider = 0x7f0903bc;

  public static final int updateFirmware = 0x7f0903bd;

  public static final int upgrade = 0x7f0903be;

  public static final int upgradeAccountButton = 0x7f0903bf;

  public static final int upgradeAccountCard = 0x7f0903c0;

  public static final int useBeta = 0x7f0903c1;

  public static final int useHttps = 0x7f0903c2;

  public static final int useLogo = 0x7f0903c3;

  public static final int userOptions = 0x7f0903c4;

  public static final int userStatus = 0x7f0903c5;

  public static final int value = 0x7f0903c6;

  public static final int vehiclesAoi = 0x7f0903c7;

  public static final int vehiclesAoiProgressBar = 0x7f0903c8;

  public static final int vehiclesSwitch = 0x7f0903c9;

  public static final int vehiclesText = 0x7f0903ca;

  public static final int version = 0x7f0903cb;

  public static final int vertical_only = 0x7f0903cc;

  public static final int videoDate = 0x7f0903cd;

  public static final int videoDuration = 0x7f0903ce;

  public static final int videoDurationWrapper = 0x7f0903cf;

  public static final int videoFlipSwitch = 0x7f0903d0;

  public static final int videoFlipWrapper = 0x7f0903d1;

  public static final int videoServer = 0x7f0903d2;

  public static final int videoTag = 0x7f0903d3;

  public static final int videoTagWrapper = 0x7f0903d4;

  public static final int videoViewControls = 0x7f0903d5;

  public static final int videoViewDate = 0x7f0903d6;

  public static final int videoViewTop = 0x7f0903d7;

  public static final int video_title = 0x7f0903d8;

  public static final int viewFlipper = 0x7f0903d9;

  public static final int viewInstructions = 0x7f0903da;

  public static final int viewLive = 0x7f0903db;

  public static final int view_offset_helper = 0x7f0903dc;

  public static final int view_transition = 0x7f0903dd;

  public static final int viewpager = 0x7f0903de;

  public static final int visible = 0x7f0903df;

  public static final int visitStore = 0x7f0903e0;

  public static final int visualizer = 0x7f0903e1;

  public static final int volumeApply = 0x7f0903e2;

  public static final int volumeApplyDivider = 0x7f0903e3;

  public static final int warrantyInformation = 0x7f0903e4;

  public static final int webView = 0x7f0903e5;

  public static final int weekdaySchedule = 0x7f0903e6;

  public static final int weekdayScheduleText = 0x7f0903e7;

  public static final int weekdayTitleText = 0x7f0903e8;

  public static final int weekendSchedule = 0x7f0903e9;

  public static final int weekendScheduleWrapper = 0x7f0903ea;

  public static final int weekendSwitch = 0x7f0903eb;

  public static final int weekendSwitchWrapper = 0x7f0903ec;

  public static final int west = 0x7f0903ed;

  public static final int when_playing = 0x7f0903ee;

  public static final int wide = 0x7f0903ef;

  public static final int wifiLockIcon = 0x7f0903f0;

  public static final int wifiName = 0x7f0903f1;

  public static final int wifiSignal = 0x7f0903f2;

  public static final int withText = 0x7f0903f3;

  public static final int wrap = 0x7f0903f4;

  public static final int wrap_content = 0x7f0903f5;

  public static final int wrap_content_constrained = 0x7f0903f6;

  public static final int wrapper = 0x7f0903f7;

  public static final int xBanner = 0x7f0903f8;

  public static final int x_left = 0x7f0903f9;

  public static final int x_right = 0x7f0903fa;

  public static final int yesButton = 0x7f0903fb;

  public static final int youTubePlayerView = 0x7f0903fc;

  public static final int youTubePlayerViewParent = 0x7f0903fd;

  public static final int youtube_button = 0x7f0903fe;

  public static final int youtube_player_seekbar = 0x7f0903ff;

  /**
   * zoom is the last entry, at index 0x400, which is 1024. That makes 1025 IDs in this type,
   * counting from ALT at index 0.
   */
  public static final int zoom = 0x7f090400;

  /**
   * The private constructor stops anyone from creating an instance. The class is only a holder for
   * static constants.
   */
  private R$id() {}
}
