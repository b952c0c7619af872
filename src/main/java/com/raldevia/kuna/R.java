package com.raldevia.kuna;

/** Application resources */
public final class R {

  /** Access to texts. */
  public static final class string {

    private string() {}

    public static final int abc_action_bar_home_description = 0x7f110000;

    public static final int abc_action_bar_up_description = 0x7f110001;

    public static final int abc_action_menu_overflow_description = 0x7f110002;

    public static final int abc_action_mode_done = 0x7f110003;

    public static final int abc_activity_chooser_view_see_all = 0x7f110004;

    public static final int abc_activitychooserview_choose_application = 0x7f110005;

    public static final int abc_capital_off = 0x7f110006;

    public static final int abc_capital_on = 0x7f110007;

    public static final int abc_menu_alt_shortcut_label = 0x7f110008;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

    public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

    public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

    public static final int abc_menu_function_shortcut_label = 0x7f11000c;

    public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

    public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

    public static final int abc_menu_space_shortcut_label = 0x7f11000f;

    public static final int abc_menu_sym_shortcut_label = 0x7f110010;

    public static final int abc_prepend_shortcut_label = 0x7f110011;

    public static final int abc_search_hint = 0x7f110012;

    public static final int abc_searchview_description_clear = 0x7f110013;

    public static final int abc_searchview_description_query = 0x7f110014;

    public static final int abc_searchview_description_search = 0x7f110015;

    public static final int abc_searchview_description_submit = 0x7f110016;

    public static final int abc_searchview_description_voice = 0x7f110017;

    public static final int abc_shareactionprovider_share_with = 0x7f110018;

    public static final int abc_shareactionprovider_share_with_application = 0x7f110019;

    public static final int abc_toolbar_collapse_description = 0x7f11001a;

    public static final int about = 0x7f11001b;

    public static final int accessPremiumFeature = 0x7f11001c;

    public static final int account = 0x7f11001d;

    public static final int accountFailed = 0x7f11001e;

    public static final int accountInfo = 0x7f11001f;

    public static final int accountInformation = 0x7f110020;

    public static final int accountNotifications = 0x7f110021;

    public static final int accountSettings = 0x7f110022;

    public static final int accountSuccess = 0x7f110023;

    public static final int accountSuccessMessage = 0x7f110024;

    public static final int activePlanCamerasMany = 0x7f110025;

    public static final int activePlanCamerasOnTrial = 0x7f110026;

    public static final int activePlanCamerasOne = 0x7f110027;

    public static final int addCameraUserError = 0x7f110028;

    public static final int addCameraUserSuccess = 0x7f110029;

    public static final int addCompanionLight = 0x7f11002a;

    public static final int addCompanionLights = 0x7f11002b;

    public static final int addCustomGreetingErrorTitle = 0x7f11002c;

    public static final int addCustomGreetingSuccess = 0x7f11002d;

    public static final int addSmartSockets = 0x7f11002e;

    public static final int addToucanSmartSockets = 0x7f11002f;

    public static final int addingDeviceToKuna = 0x7f110030;

    public static final int advancedDetection = 0x7f110031;

    public static final int advancedSettings = 0x7f110032;

    public static final int aiSensitivityIntroMessage = 0x7f110033;

    public static final int aiSensitivityIntroTitle = 0x7f110034;

    public static final int aiTriggerTitle = 0x7f110035;

    public static final int alarmIsOnPrompt = 0x7f110036;

    public static final int alerts = 0x7f110037;

    public static final int allAlerts = 0x7f110038;

    public static final int allCameras = 0x7f110039;

    public static final int allDone = 0x7f11003a;

    public static final int allDoneSetupCamera = 0x7f11003b;

    public static final int always = 0x7f11003c;

    public static final int anyName = 0x7f11003d;

    public static final int apiMapKEY = 0x7f11003e;

    public static final int appName = 0x7f11003f;

    public static final int app_name = 0x7f110040;

    public static final int appbar_scrolling_view_behavior = 0x7f110041;

    public static final int applyToOthers = 0x7f110042;

    public static final int areYouSure = 0x7f110043;

    public static final int areaOfActiveDetection = 0x7f110044;

    public static final int areaOfInterest = 0x7f110045;

    public static final int associateDevicesFailedTitle = 0x7f110046;

    public static final int at = 0x7f110047;

    public static final int audioConnectionError = 0x7f110048;

    public static final int audioUnadleToProcess = 0x7f110049;

    public static final int audioUnsupported = 0x7f11004a;

    public static final int autoDetectCity = 0x7f11004b;

    public static final int autoDetectLocation = 0x7f11004c;

    public static final int autoDetectLocationError = 0x7f11004d;

    public static final int autoDetectLocationMessage = 0x7f11004e;

    public static final int autoDetectTimezone = 0x7f11004f;

    public static final int autosightTitle = 0x7f110050;

    public static final int ayp_custom_action_left = 0x7f110051;

    public static final int ayp_custom_action_right = 0x7f110052;

    public static final int ayp_full_screen_button = 0x7f110053;

    public static final int ayp_live = 0x7f110054;

    public static final int ayp_null_time = 0x7f110055;

    public static final int ayp_open_video_in_youtube = 0x7f110056;

    public static final int ayp_play_button = 0x7f110057;

    public static final int backDoor = 0x7f110058;

    public static final int backyard = 0x7f110059;

    public static final int bannerTrialDaysLeft = 0x7f11005a;

    public static final int bannerTrialEnded = 0x7f11005b;

    public static final int barkingDog = 0x7f11005c;

    public static final int beta = 0x7f11005d;

    public static final int betaFeedback = 0x7f11005e;

    public static final int betaUrl = 0x7f11005f;

    public static final int bleConnectionConnectionErrorTitle = 0x7f110060;

    public static final int bleConnectionFailedMessage = 0x7f110061;

    public static final int bleConnectionTimeoutErrorTitle = 0x7f110062;

    public static final int bleHelpText = 0x7f110063;

    public static final int bleLocationServicesPrompt = 0x7f110064;

    public static final int bleTokenErrorMessage = 0x7f110065;

    public static final int blue = 0x7f110066;

    public static final int bluetoothDisabledMessage = 0x7f110067;

    public static final int bluetoothDisabledTitle = 0x7f110068;

    public static final int bluetoothStrength = 0x7f110069;

    public static final int bootingToucan = 0x7f11006a;

    public static final int both = 0x7f11006b;

    public static final int bottom_sheet_behavior = 0x7f11006c;

    public static final int brightness = 0x7f11006d;

    public static final int bssid = 0x7f11006e;

    public static final int busy = 0x7f11006f;

    public static final int busyCamera = 0x7f110070;

    public static final int buttonLed = 0x7f110071;

    public static final int byPassInstallIntroBottomButtonScreen1 = 0x7f110072;

    public static final int byPassInstallIntroBottomButtonScreen4 = 0x7f110073;

    public static final int byPassInstallIntroHeaderScreen3 = 0x7f110074;

    public static final int byPassInstallIntroSubtitleScreen1 = 0x7f110075;

    public static final int byPassInstallIntroSubtitleScreen3 = 0x7f110076;

    public static final int byPassInstallIntroSubtitleScreen4 = 0x7f110077;

    public static final int byPassInstallIntroTitleScreen1 = 0x7f110078;

    public static final int byPassInstallIntroTitleScreen3 = 0x7f110079;

    public static final int byPassInstallIntroTitleScreen4 = 0x7f11007a;

    public static final int byPassInstallOption1Screen5 = 0x7f11007b;

    public static final int byPassInstallOption2Screen5 = 0x7f11007c;

    public static final int byPassInstallSubtitleScreen1 = 0x7f11007d;

    public static final int byPassInstallSubtitleScreen2 = 0x7f11007e;

    public static final int byPassInstallSubtitleScreen3 = 0x7f11007f;

    public static final int byPassInstallSubtitleScreen4 = 0x7f110080;

    public static final int byPassInstallSubtitleScreen6a = 0x7f110081;

    public static final int byPassInstallSubtitleScreen6b = 0x7f110082;

    public static final int byPassInstallSubtitleScreen7a = 0x7f110083;

    public static final int byPassInstallSubtitleScreen7b = 0x7f110084;

    public static final int byPassInstallSubtitleScreen8 = 0x7f110085;

    public static final int byPassInstallTitleScreen1 = 0x7f110086;

    public static final int byPassInstallTitleScreen2 = 0x7f110087;

    public static final int byPassInstallTitleScreen3 = 0x7f110088;

    public static final int byPassInstallTitleScreen4 = 0x7f110089;

    public static final int byPassInstallTitleScreen5 = 0x7f11008a;

    public static final int byPassInstallTitleScreen6a = 0x7f11008b;

    public static final int byPassInstallTitleScreen6b = 0x7f11008c;

    public static final int byPassInstallTitleScreen7a = 0x7f11008d;

    public static final int byPassInstallTitleScreen7b = 0x7f11008e;

    public static final int byPassInstallTitleScreen8 = 0x7f11008f;

    public static final int callPolice = 0x7f110090;

    public static final int camera = 0x7f110091;

    public static final int cameraGrandfatheredTitle = 0x7f110092;

    public static final int cameraHasBeenDeletedSubTittle = 0x7f110093;

    public static final int cameraHasBeenDeletedTitle = 0x7f110094;

    public static final int cameraHasBeenDeletedTitleWithInfo = 0x7f110095;

    public static final int cameraLocation = 0x7f110096;

    public static final int cameraLocationUse = 0x7f110097;

    public static final int cameraName = 0x7f110098;

    public static final int cameraOffline = 0x7f110099;

    public static final int cameraOfflineErrorMessage = 0x7f11009a;

    public static final int cameraOfflineSmallErrorMessage = 0x7f11009b;

    public static final int cameraOnlineSoon = 0x7f11009c;

    public static final int cameraParam = 0x7f11009d;

    public static final int cameraSensitivity = 0x7f11009e;

    public static final int cameraSetupHelpText = 0x7f11009f;

    public static final int cameraSetupHelpTextWifiChange = 0x7f1100a0;

    public static final int cameraSucceeded = 0x7f1100a1;

    public static final int cameraTimezone = 0x7f1100a2;

    public static final int cameraUnreachableErrorMessage = 0x7f1100a3;

    public static final int cameraUnreachableSmallErrorMessage = 0x7f1100a4;

    public static final int cameraWifi = 0x7f1100a5;

    public static final int cameraWillBeOnlineSoon = 0x7f1100a6;

    public static final int cameraWillBeReconnected = 0x7f1100a7;

    public static final int cameras = 0x7f1100a8;

    public static final int canIhelpYou = 0x7f1100a9;

    public static final int canModifyOwnedOnly = 0x7f1100aa;

    public static final int cancel = 0x7f1100ab;

    public static final int cannotStartUpdate = 0x7f1100ac;

    public static final int carsBetaUrl = 0x7f1100ad;

    public static final int carsDetectionBody = 0x7f1100ae;

    public static final int carsDetectionTitle = 0x7f1100af;

    public static final int change = 0x7f1100b0;

    public static final int changeActiveCameras = 0x7f1100b1;

    public static final int changeAreaOFInterest = 0x7f1100b2;

    public static final int changeChimeDuration = 0x7f1100b3;

    public static final int changeKunaAiSettings = 0x7f1100b4;

    public static final int changePassword = 0x7f1100b5;

    public static final int changeWifiNetwork = 0x7f1100b6;

    public static final int channel = 0x7f1100b7;

    public static final int character_counter_content_description = 0x7f1100b8;

    public static final int character_counter_pattern = 0x7f1100b9;

    public static final int checkFirmware = 0x7f1100ba;

    public static final int checkStatus = 0x7f1100bb;

    public static final int checkingWifi = 0x7f1100bc;

    public static final int chime = 0x7f1100bd;

    public static final int chimeBypass = 0x7f1100be;

    public static final int chimeBypassInstallationYouTubeURLId = 0x7f1100bf;

    public static final int chimeDurationDefaultSettingsButtonText = 0x7f1100c0;

    public static final int chimeDurationSec = 0x7f1100c1;

    public static final int chimeDurationSettingsBottomButton = 0x7f1100c2;

    public static final int chimeDurationSettingsSubtitleOffline = 0x7f1100c3;

    public static final int chimeDurationSettingsSubtitleOnline = 0x7f1100c4;

    public static final int chimeDurationSettingsTitleOffline = 0x7f1100c5;

    public static final int chimeDurationSettingsTitleOnline = 0x7f1100c6;

    public static final int chimeTitle = 0x7f1100c7;

    public static final int chooseDateTime = 0x7f1100c8;

    public static final int chooseKuna = 0x7f1100c9;

    public static final int chooseMotionTimeoutTitle = 0x7f1100ca;

    public static final int chooseToucan = 0x7f1100cb;

    public static final int cityHint = 0x7f1100cc;

    public static final int clear = 0x7f1100cd;

    public static final int clearCurrentGreeting = 0x7f1100ce;

    public static final int clearGreetingMsg = 0x7f1100cf;

    public static final int clearGreetingTitle = 0x7f1100d0;

    public static final int clearRecordings = 0x7f1100d1;

    public static final int clearRecordingsConfirm = 0x7f1100d2;

    public static final int clearRecordingsPrompt = 0x7f1100d3;

    public static final int close = 0x7f1100d4;

    public static final int cloudRecordingsTrial = 0x7f1100d5;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f1100d6;

    public static final int common_google_play_services_enable_button = 0x7f1100d7;

    public static final int common_google_play_services_enable_text = 0x7f1100d8;

    public static final int common_google_play_services_enable_title = 0x7f1100d9;

    public static final int common_google_play_services_install_button = 0x7f1100da;

    public static final int common_google_play_services_install_text = 0x7f1100db;

    public static final int common_google_play_services_install_title = 0x7f1100dc;

    public static final int common_google_play_services_notification_channel_name = 0x7f1100dd;

    public static final int common_google_play_services_notification_ticker = 0x7f1100de;

    public static final int common_google_play_services_unknown_issue = 0x7f1100df;

    public static final int common_google_play_services_unsupported_text = 0x7f1100e0;

    public static final int common_google_play_services_update_button = 0x7f1100e1;

    public static final int common_google_play_services_update_text = 0x7f1100e2;

    public static final int common_google_play_services_update_title = 0x7f1100e3;

    public static final int common_google_play_services_updating_text = 0x7f1100e4;

    public static final int common_google_play_services_wear_update_text = 0x7f1100e5;

    public static final int common_open_on_phone = 0x7f1100e6;

    public static final int common_signin_button_text = 0x7f1100e7;

    public static final int common_signin_button_text_long = 0x7f1100e8;

    public static final int companion = 0x7f1100e9;

    public static final int companionAdded = 0x7f1100ea;

    public static final int companionAddedMessage = 0x7f1100eb;

    public static final int companionAddedTitle = 0x7f1100ec;

    public static final int companionDefaultName = 0x7f1100ed;

    public static final int companionInfo = 0x7f1100ee;

    public static final int companionLedConfirm = 0x7f1100ef;

    public static final int companionPairErrorSubtitle = 0x7f1100f0;

    public static final int companionPairErrorTitle = 0x7f1100f1;

    public static final int companionProcessed = 0x7f1100f2;

    public static final int companionWentWrongError = 0x7f1100f3;

    public static final int companions = 0x7f1100f4;

    public static final int companionsAdded = 0x7f1100f5;

    public static final int companionsDone = 0x7f1100f6;

    public static final int companionsProcessed = 0x7f1100f7;

    public static final int confidenceHelp = 0x7f1100f8;

    public static final int confirm = 0x7f1100f9;

    public static final int confirmCancelMessage = 0x7f1100fa;

    public static final int confirmDelete = 0x7f1100fb;

    public static final int confirmDeletion = 0x7f1100fc;

    public static final int confirmEmailMessage = 0x7f1100fd;

    public static final int confirmEmailTitle = 0x7f1100fe;

    public static final int confirmExitSetupConnectedMessage = 0x7f1100ff;

    public static final int confirmExitSetupMessage = 0x7f110100;

    public static final int confirmExitSetupTitle = 0x7f110101;

    public static final int confirmNewPassword = 0x7f110102;

    public static final int confirmPassword = 0x7f110103;

    public static final int confirmTitle = 0x7f110104;

    public static final int confirmingSetupTitle = 0x7f110105;

    public static final int connect = 0x7f110106;

    public static final int connectBridgeFailedMessage = 0x7f110107;

    public static final int connectBridgeFailedTitle = 0x7f110108;

    public static final int connectToWiFi = 0x7f110109;

    public static final int connectToWiFiForWifiChange = 0x7f11010a;

    public static final int connectWifiMessage = 0x7f11010b;

    public static final int connectWifiMessage1 = 0x7f11010c;

    public static final int connectWifiMessage2 = 0x7f11010d;

    public static final int connectWifiMessage3 = 0x7f11010e;

    public static final int connectWifiSubtitle = 0x7f11010f;

    public static final int connecting = 0x7f110110;

    public static final int connectingToucanSmartSocket = 0x7f110111;

    public static final int connectionFailed = 0x7f110112;

    public static final int connectionLostRetry = 0x7f110113;

    public static final int connectionRestore = 0x7f110114;

    public static final int contactKuna = 0x7f110115;

    public static final int contactSupport = 0x7f110116;

    public static final int contactSupportRecordingIssuePrefix = 0x7f110117;

    public static final int contactSupportSubjectPrefix = 0x7f110118;

    public static final int continueMessage = 0x7f110119;

    public static final int continueMessageWithName = 0x7f11011a;

    public static final int continuingSetup = 0x7f11011b;

    public static final int copiedToClipboard = 0x7f11011c;

    public static final int couponAccessLater = 0x7f11011d;

    public static final int couponActivated = 0x7f11011e;

    public static final int couponActivationCode = 0x7f11011f;

    public static final int couponAlreadyCoveredInfo = 0x7f110120;

    public static final int couponAlreadyCoveredTitle = 0x7f110121;

    public static final int couponApplyCode = 0x7f110122;

    public static final int couponApplyingCode = 0x7f110123;

    public static final int couponDialogSubtitle = 0x7f110124;

    public static final int couponDialogTitle = 0x7f110125;

    public static final int couponErrorSubtitle = 0x7f110126;

    public static final int couponErrorTitle = 0x7f110127;

    public static final int couponHint = 0x7f110128;

    public static final int couponInfo = 0x7f110129;

    public static final int couponNoCode = 0x7f11012a;

    public static final int couponNotNow = 0x7f11012b;

    public static final int couponSubtitle = 0x7f11012c;

    public static final int couponTitle = 0x7f11012d;

    public static final int createAccount = 0x7f11012e;

    public static final int createNew = 0x7f11012f;

    public static final int currentPassword = 0x7f110130;

    public static final int currentPlan = 0x7f110131;

    public static final int currentVersion = 0x7f110132;

    public static final int custom = 0x7f110133;

    public static final int customCameraName = 0x7f110134;

    public static final int customChimeLength = 0x7f110135;

    public static final int customGreeting = 0x7f110136;

    public static final int customGreetings = 0x7f110137;

    public static final int customGreetingsTutorialTitle1 = 0x7f110138;

    public static final int customGreetingsTutorialTitle2 = 0x7f110139;

    public static final int customGreetingsTutorialTitle3 = 0x7f11013a;

    public static final int customMinutes = 0x7f11013b;

    public static final int customSounds = 0x7f11013c;

    public static final int dawn = 0x7f11013d;

    public static final int dawnOffset = 0x7f11013e;

    public static final int dawnOffsetInfo = 0x7f11013f;

    public static final int defaultCameraName = 0x7f110140;

    public static final int defaultEvents = 0x7f110141;

    public static final int defaultToucanName = 0x7f110142;

    public static final int default_web_client_id = 0x7f110143;

    public static final int delete = 0x7f110144;

    public static final int deleteAccount = 0x7f110145;

    public static final int deleteAccountValidation = 0x7f110146;

    public static final int deleteAll = 0x7f110147;

    public static final int deleteCameraButton = 0x7f110148;

    public static final int deleteCameraUserError = 0x7f110149;

    public static final int deleteCameraUserSuccess = 0x7f11014a;

    public static final int deleteCustomMessageError = 0x7f11014b;

    public static final int deleteDevice = 0x7f11014c;

    public static final int deleteDeviceAreYouSureQuestion = 0x7f11014d;

    public static final int deleteDeviceAreYouSureQuestionWithFastDeletion = 0x7f11014e;

    public static final int deleteDeviceFirstChoice = 0x7f11014f;

    public static final int deleteDeviceFourthChoice = 0x7f110150;

    public static final int deleteDeviceIsCameraQuestion = 0x7f110151;

    public static final int deleteDeviceOtherChoice = 0x7f110152;

    public static final int deleteDeviceSecondChoice = 0x7f110153;

    public static final int deleteDeviceThirdChoice = 0x7f110154;

    public static final int deleteRecordingError = 0x7f110155;

    public static final int deleteRecordingsError = 0x7f110156;

    public static final int deleteRecordingsWarning = 0x7f110157;

    public static final int deleteSingleRecording = 0x7f110158;

    public static final int details = 0x7f110159;

    public static final int detectPeople = 0x7f11015a;

    public static final int detectPeopleVehicles = 0x7f11015b;

    public static final int detectVehicles = 0x7f11015c;

    public static final int detection = 0x7f11015d;

    public static final int detectionBoundMessage1 = 0x7f11015e;

    public static final int detectionBoundMessage2 = 0x7f11015f;

    public static final int detectionBoundMessage3 = 0x7f110160;

    public static final int detectionBoundMessage4 = 0x7f110161;

    public static final int detectionBoundMessage5 = 0x7f110162;

    public static final int detectionBoundMessage6 = 0x7f110163;

    public static final int detectionBoundMessage7 = 0x7f110164;

    public static final int detectionCameraNotOnPlanErrorMessage = 0x7f110165;

    public static final int detectionCameraNotOnPlanErrorTitle = 0x7f110166;

    public static final int detectionGrandfatheredErrorMessage = 0x7f110167;

    public static final int detectionGrandfatheredErrorTitle = 0x7f110168;

    public static final int detectionSensitivity = 0x7f110169;

    public static final int detectionSettingsToast = 0x7f11016a;

    public static final int detectionSharedCameraErrorMessage = 0x7f11016b;

    public static final int detectionSharedCameraErrorTitle = 0x7f11016c;

    public static final int detectionsWarningLeast = 0x7f11016d;

    public static final int detectionsWarningMost = 0x7f11016e;

    public static final int developerMode = 0x7f11016f;

    public static final int deviceFirmwareUpdateInfo = 0x7f110170;

    public static final int deviceFlashingPromptMessage = 0x7f110171;

    public static final int deviceHealth = 0x7f110172;

    public static final int deviceInformation = 0x7f110173;

    public static final int deviceIsOfflineDay = 0x7f110174;

    public static final int deviceIsOfflineDays = 0x7f110175;

    public static final int deviceIsOfflineHour = 0x7f110176;

    public static final int deviceIsOfflineHours = 0x7f110177;

    public static final int deviceIsOfflineLessThanAHour = 0x7f110178;

    public static final int deviceIsOnline = 0x7f110179;

    public static final int deviceNotifications = 0x7f11017a;

    public static final int deviceOfflineTryAgain = 0x7f11017b;

    public static final int deviceProcessed = 0x7f11017c;

    public static final int deviceUnreachable = 0x7f11017d;

    public static final int didYouMean = 0x7f11017e;

    public static final int discard = 0x7f11017f;

    public static final int discardChangesMessage = 0x7f110180;

    public static final int discoveringServices = 0x7f110181;

    public static final int done = 0x7f110182;

    public static final int dontAskAgain = 0x7f110183;

    public static final int doorbell = 0x7f110184;

    public static final int doorbellInfo = 0x7f110185;

    public static final int doorbellInstallBottomButtonScreen12 = 0x7f110186;

    public static final int doorbellInstallIntroBottomButtonScreen1 = 0x7f110187;

    public static final int doorbellInstallIntroBottomButtonScreen4 = 0x7f110188;

    public static final int doorbellInstallIntroHeaderScreen1 = 0x7f110189;

    public static final int doorbellInstallIntroHeaderScreen3 = 0x7f11018a;

    public static final int doorbellInstallIntroSubtitleScreen1 = 0x7f11018b;

    public static final int doorbellInstallIntroSubtitleScreen3 = 0x7f11018c;

    public static final int doorbellInstallIntroSubtitleScreen4 = 0x7f11018d;

    public static final int doorbellInstallIntroTitleFirstScreen3 = 0x7f11018e;

    public static final int doorbellInstallIntroTitleFirstScreen4 = 0x7f11018f;

    public static final int doorbellInstallIntroTitleScreen1 = 0x7f110190;

    public static final int doorbellInstallOption1Screen4 = 0x7f110191;

    public static final int doorbellInstallOption1Screen6 = 0x7f110192;

    public static final int doorbellInstallOption2Screen4 = 0x7f110193;

    public static final int doorbellInstallOption2Screen6 = 0x7f110194;

    public static final int doorbellInstallSubtitleScreen1 = 0x7f110195;

    public static final int doorbellInstallSubtitleScreen10a = 0x7f110196;

    public static final int doorbellInstallSubtitleScreen10b = 0x7f110197;

    public static final int doorbellInstallSubtitleScreen11 = 0x7f110198;

    public static final int doorbellInstallSubtitleScreen12 = 0x7f110199;

    public static final int doorbellInstallSubtitleScreen13 = 0x7f11019a;

    public static final int doorbellInstallSubtitleScreen14 = 0x7f11019b;

    public static final int doorbellInstallSubtitleScreen15 = 0x7f11019c;

    public static final int doorbellInstallSubtitleScreen16 = 0x7f11019d;

    public static final int doorbellInstallSubtitleScreen17 = 0x7f11019e;

    public static final int doorbellInstallSubtitleScreen2 = 0x7f11019f;

    public static final int doorbellInstallSubtitleScreen3 = 0x7f1101a0;

    public static final int doorbellInstallSubtitleScreen4 = 0x7f1101a1;

    public static final int doorbellInstallSubtitleScreen5a = 0x7f1101a2;

    public static final int doorbellInstallSubtitleScreen5b = 0x7f1101a3;

    public static final int doorbellInstallSubtitleScreen6 = 0x7f1101a4;

    public static final int doorbellInstallSubtitleScreen7a = 0x7f1101a5;

    public static final int doorbellInstallSubtitleScreen7b = 0x7f1101a6;

    public static final int doorbellInstallSubtitleScreen8 = 0x7f1101a7;

    public static final int doorbellInstallSubtitleScreen9a = 0x7f1101a8;

    public static final int doorbellInstallSubtitleScreen9b = 0x7f1101a9;

    public static final int doorbellInstallTitleScreen1 = 0x7f1101aa;

    public static final int doorbellInstallTitleScreen10a = 0x7f1101ab;

    public static final int doorbellInstallTitleScreen10b = 0x7f1101ac;

    public static final int doorbellInstallTitleScreen11 = 0x7f1101ad;

    public static final int doorbellInstallTitleScreen12 = 0x7f1101ae;

    public static final int doorbellInstallTitleScreen13 = 0x7f1101af;

    public static final int doorbellInstallTitleScreen14 = 0x7f1101b0;

    public static final int doorbellInstallTitleScreen15 = 0x7f1101b1;

    public static final int doorbellInstallTitleScreen16 = 0x7f1101b2;

    public static final int doorbellInstallTitleScreen17 = 0x7f1101b3;

    public static final int doorbellInstallTitleScreen2 = 0x7f1101b4;

    public static final int doorbellInstallTitleScreen3 = 0x7f1101b5;

    public static final int doorbellInstallTitleScreen4 = 0x7f1101b6;

    public static final int doorbellInstallTitleScreen5a = 0x7f1101b7;

    public static final int doorbellInstallTitleScreen5b = 0x7f1101b8;

    public static final int doorbellInstallTitleScreen6 = 0x7f1101b9;

    public static final int doorbellInstallTitleScreen7a = 0x7f1101ba;

    public static final int doorbellInstallTitleScreen7b = 0x7f1101bb;

    public static final int doorbellInstallTitleScreen8 = 0x7f1101bc;

    public static final int doorbellInstallTitleScreen9a = 0x7f1101bd;

    public static final int doorbellInstallTitleScreen9b = 0x7f1101be;

    public static final int doorbellInstallTutorialIntroHeaderScreen1 = 0x7f1101bf;

    public static final int doorbellInstallTutorialIntroHeaderScreen2 = 0x7f1101c0;

    public static final int doorbellInstallTutorialIntroSubtitleScreen1 = 0x7f1101c1;

    public static final int doorbellInstallTutorialIntroTitleScreen1 = 0x7f1101c2;

    public static final int doorbellInstallWarningText = 0x7f1101c3;

    public static final int doorbellInstallationYouTubeURLId = 0x7f1101c4;

    public static final int doorbellNotification = 0x7f1101c5;

    public static final int doorbellPress = 0x7f1101c6;

    public static final int doorbellPressChime = 0x7f1101c7;

    public static final int doorbellSetupHelpText = 0x7f1101c8;

    public static final int doorbellSetupHelpTextChange = 0x7f1101c9;

    public static final int dot = 0x7f1101ca;

    public static final int download = 0x7f1101cb;

    public static final int downloadDirectoryError = 0x7f1101cc;

    public static final int downloadErrorMessage = 0x7f1101cd;

    public static final int downloadErrorTitle = 0x7f1101ce;

    public static final int downloadGreetingErrorTitle = 0x7f1101cf;

    public static final int downloading = 0x7f1101d0;

    public static final int dusk = 0x7f1101d1;

    public static final int duskOffset = 0x7f1101d2;

    public static final int duskOffsetInfo = 0x7f1101d3;

    public static final int email = 0x7f1101d4;

    public static final int emailAddress = 0x7f1101d5;

    public static final int emailConfirm = 0x7f1101d6;

    public static final int emailError = 0x7f1101d7;

    public static final int emptyName = 0x7f1101d8;

    public static final int enableLocationPrompt = 0x7f1101d9;

    public static final int enableLocationServices = 0x7f1101da;

    public static final int enjoyPremiumFeature = 0x7f1101db;

    public static final int ensureCompanionLed = 0x7f1101dc;

    public static final int enterCompanionNameTitle = 0x7f1101dd;

    public static final int enterCustomName = 0x7f1101de;

    public static final int enterEmail = 0x7f1101df;

    public static final int enterNewLocation = 0x7f1101e0;

    public static final int enterNewPassword = 0x7f1101e1;

    public static final int enterOldPassword = 0x7f1101e2;

    public static final int enterPassToDelete = 0x7f1101e3;

    public static final int enterPassword = 0x7f1101e4;

    public static final int enterSsid = 0x7f1101e5;

    public static final int error = 0x7f1101e6;

    public static final int errorBluetoothEnabled = 0x7f1101e7;

    public static final int errorConnect = 0x7f1101e8;

    public static final int errorConnectNoNetwork = 0x7f1101e9;

    public static final int errorFcm = 0x7f1101ea;

    public static final int errorLocationEmpty = 0x7f1101eb;

    public static final int errorRecordingGreeting = 0x7f1101ec;

    public static final int errorTag = 0x7f1101ed;

    public static final int errorVideoPlayback = 0x7f1101ee;

    public static final int eventDate = 0x7f1101ef;

    public static final int eventFailedUpload = 0x7f1101f0;

    public static final int eventsPreferences = 0x7f1101f1;

    public static final int excellentSignal = 0x7f1101f2;

    public static final int exit = 0x7f1101f3;

    public static final int exo_controls_fastforward_description = 0x7f1101f4;

    public static final int exo_controls_fullscreen_description = 0x7f1101f5;

    public static final int exo_controls_next_description = 0x7f1101f6;

    public static final int exo_controls_pause_description = 0x7f1101f7;

    public static final int exo_controls_play_description = 0x7f1101f8;

    public static final int exo_controls_previous_description = 0x7f1101f9;

    public static final int exo_controls_repeat_all_description = 0x7f1101fa;

    public static final int exo_controls_repeat_off_description = 0x7f1101fb;

    public static final int exo_controls_repeat_one_description = 0x7f1101fc;

    public static final int exo_controls_rewind_description = 0x7f1101fd;

    public static final int exo_controls_shuffle_description = 0x7f1101fe;

    public static final int exo_controls_stop_description = 0x7f1101ff;

    public static final int exo_download_completed = 0x7f110200;

    public static final int exo_download_description = 0x7f110201;

    public static final int exo_download_downloading = 0x7f110202;

    public static final int exo_download_failed = 0x7f110203;

    public static final int exo_download_notification_channel_name = 0x7f110204;

    public static final int exo_download_removing = 0x7f110205;

    public static final int exo_item_list = 0x7f110206;

    public static final int exo_track_bitrate = 0x7f110207;

    public static final int exo_track_mono = 0x7f110208;

    public static final int exo_track_resolution = 0x7f110209;

    public static final int exo_track_selection_auto = 0x7f11020a;

    public static final int exo_track_selection_none = 0x7f11020b;

    public static final int exo_track_selection_title_audio = 0x7f11020c;

    public static final int exo_track_selection_title_text = 0x7f11020d;

    public static final int exo_track_selection_title_video = 0x7f11020e;

    public static final int exo_track_stereo = 0x7f11020f;

    public static final int exo_track_surround = 0x7f110210;

    public static final int exo_track_surround_5_point_1 = 0x7f110211;

    public static final int exo_track_surround_7_point_1 = 0x7f110212;

    public static final int exo_track_unknown = 0x7f110213;

    public static final int extendedLookBack = 0x7f110214;

    public static final int fab_transformation_scrim_behavior = 0x7f110215;

    public static final int fab_transformation_sheet_behavior = 0x7f110216;

    public static final int faq = 0x7f110217;

    public static final int faqTroubleshoot = 0x7f110218;

    public static final int far = 0x7f110219;

    public static final int fastDeviceDeletion = 0x7f11021a;

    public static final int fcm_fallback_notification_channel_label = 0x7f11021b;

    public static final int featureNotReady = 0x7f11021c;

    public static final int featuresNoAvailableUntilUpdate = 0x7f11021d;

    public static final int feedbackAndroidVersion = 0x7f11021e;

    public static final int feedbackCameras = 0x7f11021f;

    public static final int feedbackCpu = 0x7f110220;

    public static final int feedbackDevice = 0x7f110221;

    public static final int feedbackIntro = 0x7f110222;

    public static final int feedbackPlan = 0x7f110223;

    public static final int feedbackTitle = 0x7f110224;

    public static final int feedbackUsername = 0x7f110225;

    public static final int feedbackVersion = 0x7f110226;

    public static final int fewerEvents = 0x7f110227;

    public static final int filterCameras = 0x7f110228;

    public static final int filterCamerasAll = 0x7f110229;

    public static final int filterCamerasCount = 0x7f11022a;

    public static final int finalizeSetup = 0x7f11022b;

    public static final int finalizingSetupError = 0x7f11022c;

    public static final int finalizingSetupSubtitle = 0x7f11022d;

    public static final int finalizingSetupTitle = 0x7f11022e;

    public static final int finalizingSetupTitleDoorbell = 0x7f11022f;

    public static final int finalizingSetupTitleError = 0x7f110230;

    public static final int findBridgeFailedMessage = 0x7f110231;

    public static final int findBridgeFailedTitle = 0x7f110232;

    public static final int findCompanionErrorMessage = 0x7f110233;

    public static final int findDevice = 0x7f110234;

    public static final int findDeviceErrorMessage = 0x7f110235;

    public static final int findDeviceErrorTitle = 0x7f110236;

    public static final int findToucanSmartSocketErrorMessage = 0x7f110237;

    public static final int findingCompanions = 0x7f110238;

    public static final int findingDeviceMessage = 0x7f110239;

    public static final int findingDeviceTitle = 0x7f11023a;

    public static final int findingKunaDevices = 0x7f11023b;

    public static final int findingToucanSmartSockets = 0x7f11023c;

    public static final int firebase_database_url = 0x7f11023d;

    public static final int firmware = 0x7f11023e;

    public static final int firmwareMsg = 0x7f11023f;

    public static final int firmwareUnsupportedOperation = 0x7f110240;

    public static final int firmwareUpdateInProgress = 0x7f110241;

    public static final int firmwareUpdateIssue = 0x7f110242;

    public static final int firmwareUpdateNeeded = 0x7f110243;

    public static final int firmwareUpdatesOvernight = 0x7f110244;

    public static final int first = 0x7f110245;

    public static final int fiveMin = 0x7f110246;

    public static final int flipVertically = 0x7f110247;

    public static final int flipVerticallyMessage = 0x7f110248;

    public static final int forgotPassword = 0x7f110249;

    public static final int foundDevice = 0x7f11024a;

    public static final int foundMultipleCompanionSubtitle = 0x7f11024b;

    public static final int foundMultipleCompanionTitle = 0x7f11024c;

    public static final int foundPremiumFeature = 0x7f11024d;

    public static final int foundSingleCompanionSubtitle = 0x7f11024e;

    public static final int foundSingleCompanionTitle = 0x7f11024f;

    public static final int freePlanName = 0x7f110250;

    public static final int freeTrial = 0x7f110251;

    public static final int frontDoor = 0x7f110252;

    public static final int futureDiscounts = 0x7f110253;

    public static final int garage = 0x7f110254;

    public static final int gcm_defaultSenderId = 0x7f110255;

    public static final int getCameraUsersError = 0x7f110256;

    public static final int getCamerasError = 0x7f110257;

    public static final int getHelp = 0x7f110258;

    public static final int getNetworkInfoFailedTitle = 0x7f110259;

    public static final int getPlansError = 0x7f11025a;

    public static final int getRecordingsError = 0x7f11025b;

    public static final int getSightError = 0x7f11025c;

    public static final int getStarted = 0x7f11025d;

    public static final int getThumbnailError = 0x7f11025e;

    public static final int getUserError = 0x7f11025f;

    public static final int getViaPaypal = 0x7f110260;

    public static final int gettingDeviceInfo = 0x7f110261;

    public static final int gettingNetworkInfo = 0x7f110262;

    public static final int ghost = 0x7f110263;

    public static final int giveBetaFeedback = 0x7f110264;

    public static final int giveCameraName = 0x7f110265;

    public static final int globalAlerts = 0x7f110266;

    public static final int globalAlertsPrompt = 0x7f110267;

    public static final int globalAppSettings = 0x7f110268;

    public static final int goToSettingsMessage = 0x7f110269;

    public static final int goodSignal = 0x7f11026a;

    public static final int google_api_key = 0x7f11026b;

    public static final int google_app_id = 0x7f11026c;

    public static final int google_crash_reporting_api_key = 0x7f11026d;

    public static final int google_storage_bucket = 0x7f11026e;

    public static final int gotIt = 0x7f11026f;

    public static final int grandfatheredMessage = 0x7f110270;

    public static final int grandfatheredTitle = 0x7f110271;

    public static final int greeting = 0x7f110272;

    public static final int greetingButtonChange = 0x7f110273;

    public static final int greetingSetupSubtitle = 0x7f110274;

    public static final int greetingSound = 0x7f110275;

    public static final int greetings = 0x7f110276;

    public static final int greetingsAndSounds = 0x7f110277;

    public static final int greetingsDescription = 0x7f110278;

    public static final int groupAddFailedMessage = 0x7f110279;

    public static final int groupAddFailedTitle = 0x7f11027a;

    public static final int h = 0x7f11027b;

    public static final int hanukkah = 0x7f11027c;

    public static final int happyHalloween = 0x7f11027d;

    public static final int happyHolidays = 0x7f11027e;

    public static final int happyNewYear = 0x7f11027f;

    public static final int havingTrouble = 0x7f110280;

    public static final int help = 0x7f110281;

    public static final int hide_bottom_view_on_scroll_behavior = 0x7f110282;

    public static final int high = 0x7f110283;

    public static final int hintEmail = 0x7f110284;

    public static final int holdToTalk = 0x7f110285;

    public static final int homeChimeLengthInfo = 0x7f110286;

    public static final int horizontalEllpsis = 0x7f110287;

    public static final int http = 0x7f110288;

    public static final int https = 0x7f110289;

    public static final int includesUpTo = 0x7f11028a;

    public static final int incorrectPassword = 0x7f11028b;

    public static final int info = 0x7f11028c;

    public static final int infoLight = 0x7f11028d;

    public static final int initAoiErrorMessage = 0x7f11028e;

    public static final int initAoiErrorTitle = 0x7f11028f;

    public static final int invalidEmailErrorMessage = 0x7f110290;

    public static final int isHidden = 0x7f110291;

    public static final int joinKunaNewsLetter = 0x7f110292;

    public static final int jumpToDate = 0x7f110293;

    public static final int kuna = 0x7f110294;

    public static final int kunaAI = 0x7f110295;

    public static final int kunaCompanion = 0x7f110296;

    public static final int kunaCompanionNotOwnerMessage = 0x7f110297;

    public static final int kunaCompanionNotOwnerTitle = 0x7f110298;

    public static final int kunaFirmwareNotUpToDateMessage = 0x7f110299;

    public static final int kunaFirmwareNotUpToDateTitle = 0x7f11029a;

    public static final int kunaLight = 0x7f11029b;

    public static final int kunaLightInfo = 0x7f11029c;

    public static final int kunaNotOnlineMessage = 0x7f11029d;

    public static final int kunaNotOnlineTitle = 0x7f11029e;

    public static final int kunaPremiumLearnMoreLink = 0x7f11029f;

    public static final int kunaPremiumPlans = 0x7f1102a0;

    public static final int kunaReferralLink = 0x7f1102a1;

    public static final int kwanzaa = 0x7f1102a2;

    public static final int last = 0x7f1102a3;

    public static final int lastOnline = 0x7f1102a4;

    public static final int learnMore = 0x7f1102a5;

    public static final int learnMoreAboutKuna = 0x7f1102a6;

    public static final int learnMoreButtonText = 0x7f1102a7;

    public static final int learnMoreLowercase = 0x7f1102a8;

    public static final int learnMoreSubtitle = 0x7f1102a9;

    public static final int learnMoreTitle = 0x7f1102aa;

    public static final int learnMoreUnderlined = 0x7f1102ab;

    public static final int learnMoreUpgradeScreen = 0x7f1102ac;

    public static final int light = 0x7f1102ad;

    public static final int lightDoorbellSettingsSubtitle = 0x7f1102ae;

    public static final int lightDoorbellSettingsTitle = 0x7f1102af;

    public static final int lightMotionSensitivity = 0x7f1102b0;

    public static final int lightSchedule = 0x7f1102b1;

    public static final int lightSensitivity = 0x7f1102b2;

    public static final int lightSettings = 0x7f1102b3;

    public static final int lightSettingsSubtitle = 0x7f1102b4;

    public static final int lightSettingsTitle = 0x7f1102b5;

    public static final int lightTurnsOffAfter = 0x7f1102b6;

    public static final int lightTurnsOffSunrise = 0x7f1102b7;

    public static final int lightTurnsOnSunset = 0x7f1102b8;

    public static final int live = 0x7f1102b9;

    public static final int loadPreviousEvents = 0x7f1102ba;

    public static final int loading = 0x7f1102bb;

    public static final int localIP = 0x7f1102bc;

    public static final int location = 0x7f1102bd;

    public static final int locationInfo = 0x7f1102be;

    public static final int locationServicesMessage = 0x7f1102bf;

    public static final int locationServicesTitle = 0x7f1102c0;

    public static final int login = 0x7f1102c1;

    public static final int loginFailed = 0x7f1102c2;

    public static final int logout = 0x7f1102c3;

    public static final int low = 0x7f1102c4;

    public static final int m = 0x7f1102c5;

    public static final int macAddress = 0x7f1102c6;

    public static final int manage = 0x7f1102c7;

    public static final int manageCustomGreetings = 0x7f1102c8;

    public static final int managePlan = 0x7f1102c9;

    public static final int manageRecordings = 0x7f1102ca;

    public static final int manualEnterCity = 0x7f1102cb;

    public static final int manualEnterTimezone = 0x7f1102cc;

    public static final int manualRecordingError = 0x7f1102cd;

    public static final int manualRecordingMsg = 0x7f1102ce;

    public static final int medium = 0x7f1102cf;

    public static final int members = 0x7f1102d0;

    public static final int merryChristmas = 0x7f1102d1;

    public static final int microphonePermissionRequired = 0x7f1102d2;

    public static final int minPasswordLength = 0x7f1102d3;

    public static final int minute = 0x7f1102d4;

    public static final int minutes = 0x7f1102d5;

    public static final int minutesAfter = 0x7f1102d6;

    public static final int minutesBefore = 0x7f1102d7;

    public static final int missedDetectionError = 0x7f1102d8;

    public static final int modifyKynaPremium = 0x7f1102d9;

    public static final int modifyPlan = 0x7f1102da;

    public static final int more = 0x7f1102db;

    public static final int moreEvents = 0x7f1102dc;

    public static final int motionDetection = 0x7f1102dd;

    public static final int motionOn = 0x7f1102de;

    public static final int motionSensitivity = 0x7f1102df;

    public static final int motionSensitivityDisabledMessage = 0x7f1102e0;

    public static final int motionSensitivityTutorial = 0x7f1102e1;

    public static final int motionTimeout = 0x7f1102e2;

    public static final int motionTimeoutInfo = 0x7f1102e3;

    public static final int moveCloserToDeviceMessage = 0x7f1102e4;

    public static final int movedToKunaAIMessage = 0x7f1102e5;

    public static final int movedToKunaAITitle = 0x7f1102e6;

    public static final int mtrl_chip_close_icon_content_description = 0x7f1102e7;

    public static final int name = 0x7f1102e8;

    public static final int nameOfSoundClip = 0x7f1102e9;

    public static final int nameSuffixed = 0x7f1102ea;

    public static final int nameYourClip = 0x7f1102eb;

    public static final int nameYourClipMessage = 0x7f1102ec;

    public static final int near = 0x7f1102ed;

    public static final int nearest = 0x7f1102ee;

    public static final int needDevice = 0x7f1102ef;

    public static final int needToWaiteForTheDailyFirmwareUpgrade = 0x7f1102f0;

    public static final int network = 0x7f1102f1;

    public static final int networkExpandInfo = 0x7f1102f2;

    public static final int networkName = 0x7f1102f3;

    public static final int never = 0x7f1102f4;

    public static final int newDevice = 0x7f1102f5;

    public static final int newKuna = 0x7f1102f6;

    public static final int newLabel = 0x7f1102f7;

    public static final int newPassword = 0x7f1102f8;

    public static final int newRecordingFound = 0x7f1102f9;

    public static final int newRecordingsFound = 0x7f1102fa;

    public static final int newToKuna = 0x7f1102fb;

    public static final int newToucan = 0x7f1102fc;

    public static final int newUpdateAvailable = 0x7f1102fd;

    public static final int news = 0x7f1102fe;

    public static final int newsAndUpdates = 0x7f1102ff;

    public static final int newsTitle = 0x7f110300;

    public static final int next = 0x7f110301;

    public static final int night = 0x7f110302;

    public static final int no = 0x7f110303;

    public static final int noAppFound = 0x7f110304;

    public static final int noAvailableFeatures = 0x7f110305;

    public static final int noCameraInstalledMessage = 0x7f110306;

    public static final int noCamerasFound = 0x7f110307;

    public static final int noChangeSchedule = 0x7f110308;

    public static final int noDevicesFound = 0x7f110309;

    public static final int noInternetConnectionMessage = 0x7f11030a;

    public static final int noInternetConnectionTitle = 0x7f11030b;

    public static final int noNetworkErrorMessage = 0x7f11030c;

    public static final int noNetworkErrorTitle = 0x7f11030d;

    public static final int noSound = 0x7f11030e;

    public static final int noThumbnailError = 0x7f11030f;

    public static final int notBilledUntilTrialEnd = 0x7f110310;

    public static final int notCompanionCompMessage = 0x7f110311;

    public static final int notCompanionCompTitle = 0x7f110312;

    public static final int notInterested = 0x7f110313;

    public static final int notKunaYet = 0x7f110314;

    public static final int notPerson = 0x7f110315;

    public static final int notRedLedMessage = 0x7f110316;

    public static final int notRedLedTitle = 0x7f110317;

    public static final int notResponding = 0x7f110318;

    public static final int nothingFlashingKunaMessage = 0x7f110319;

    public static final int nothingFlashingTitle = 0x7f11031a;

    public static final int nothingFlashingToucanMessage = 0x7f11031b;

    public static final int nothingToShow = 0x7f11031c;

    public static final int notificationGeneralChannelTitle = 0x7f11031d;

    public static final int notificationSilencedChannelTitle = 0x7f11031e;

    public static final int notifications = 0x7f11031f;

    public static final int occurred = 0x7f110320;

    public static final int off = 0x7f110321;

    public static final int offForAllCameras = 0x7f110322;

    public static final int offNotifications = 0x7f110323;

    public static final int offUntil = 0x7f110324;

    public static final int offlineCamera = 0x7f110325;

    public static final int offlineCameraMessage = 0x7f110326;

    public static final int ok = 0x7f110327;

    public static final int oldPassword = 0x7f110328;

    public static final int on = 0x7f110329;

    public static final int onByDefault = 0x7f11032a;

    public static final int onForAllCameras = 0x7f11032b;

    public static final int onForNCameras = 0x7f11032c;

    public static final int onTrialPlan = 0x7f11032d;

    public static final int onboardTitle = 0x7f11032e;

    public static final int onlineCamera = 0x7f11032f;

    public static final int onlyTheOwnerCanChangeWiFi = 0x7f110330;

    public static final int optional = 0x7f110331;

    public static final int or = 0x7f110332;

    public static final int other = 0x7f110333;

    public static final int owner = 0x7f110334;

    public static final int ownerCameraErrorMsg = 0x7f110335;

    public static final int packageLight = 0x7f110336;

    public static final int password = 0x7f110337;

    public static final int passwordConfirmation = 0x7f110338;

    public static final int passwordEnterTitle = 0x7f110339;

    public static final int passwordHint = 0x7f11033a;

    public static final int passwordLowercase = 0x7f11033b;

    public static final int passwordMinError = 0x7f11033c;

    public static final int passwordMismatchError = 0x7f11033d;

    public static final int passwordSetup = 0x7f11033e;

    public static final int password_toggle_content_description = 0x7f11033f;

    public static final int path_password_eye = 0x7f110340;

    public static final int path_password_eye_mask_strike_through = 0x7f110341;

    public static final int path_password_eye_mask_visible = 0x7f110342;

    public static final int path_password_strike_through = 0x7f110343;

    public static final int peopleAoi = 0x7f110344;

    public static final int peopleAoiHelp = 0x7f110345;

    public static final int peopleDetectionHelp = 0x7f110346;

    public static final int peopleVehiclesWarning = 0x7f110347;

    public static final int per = 0x7f110348;

    public static final int perMonth = 0x7f110349;

    public static final int percentageString = 0x7f11034a;

    public static final int permissionScanMessage = 0x7f11034b;

    public static final int permissionScanTitle = 0x7f11034c;

    public static final int permissionSetupError = 0x7f11034d;

    public static final int person = 0x7f11034e;

    public static final int personPresent = 0x7f11034f;

    public static final int places_autocomplete_clear_button = 0x7f110350;

    public static final int places_autocomplete_label = 0x7f110351;

    public static final int places_autocomplete_no_results_for_query = 0x7f110352;

    public static final int places_autocomplete_search_hint = 0x7f110353;

    public static final int places_cancel = 0x7f110354;

    public static final int places_powered_by_google = 0x7f110355;

    public static final int places_search_error = 0x7f110356;

    public static final int places_try_again = 0x7f110357;

    public static final int plan = 0x7f110358;

    public static final int planAfterTrial = 0x7f110359;

    public static final int planEndsOn = 0x7f11035a;

    public static final int planOnTrial = 0x7f11035b;

    public static final int planStartedOn = 0x7f11035c;

    public static final int plans = 0x7f11035d;

    public static final int play = 0x7f11035e;

    public static final int playGreeting = 0x7f11035f;

    public static final int playSoundOnDetect = 0x7f110360;

    public static final int pleaseTryAgain = 0x7f110361;

    public static final int pleaseUpdateFirmware = 0x7f110362;

    public static final int pluralSuffix = 0x7f110363;

    public static final int plusSign = 0x7f110364;

    public static final int poorSignal = 0x7f110365;

    public static final int poorWiFiErrorMessage = 0x7f110366;

    public static final int poorWiFiErrorTitle = 0x7f110367;

    public static final int popupTrialDaysLeft = 0x7f110368;

    public static final int premium = 0x7f110369;

    public static final int premiumFeatureBenefit = 0x7f11036a;

    public static final int premiumFeatureBenefitForTrialUser = 0x7f11036b;

    public static final int premiumPlans = 0x7f11036c;

    public static final int pressResetButtonCompanion = 0x7f11036d;

    public static final int pressResetButtonKuna = 0x7f11036e;

    public static final int pressResetButtonToucanSmartSocket = 0x7f11036f;

    public static final int proceed = 0x7f110370;

    public static final int processError = 0x7f110371;

    public static final int processingDevice = 0x7f110372;

    public static final int processingDeviceFailed = 0x7f110373;

    public static final int project_id = 0x7f110374;

    public static final int pullToRefresh = 0x7f110375;

    public static final int pushNotifications = 0x7f110376;

    public static final int reEnterNewPassword = 0x7f110377;

    public static final int reEnterPassword = 0x7f110378;

    public static final int readAndAgree = 0x7f110379;

    public static final int reconnecting = 0x7f11037a;

    public static final int record = 0x7f11037b;

    public static final int recordGreetingSuccess = 0x7f11037c;

    public static final int recording = 0x7f11037d;

    public static final int recordingDeleted = 0x7f11037e;

    public static final int recordingReason = 0x7f11037f;

    public static final int recordingReasonConfidence = 0x7f110380;

    public static final int recordingReasonConfidenceDetails = 0x7f110381;

    public static final int recordingReasonErrorTitle = 0x7f110382;

    public static final int recordingReasonSensitivityDetails = 0x7f110383;

    public static final int recordingReasonSensitivityOutMax = 0x7f110384;

    public static final int recordingReasonSensitivityOutMin = 0x7f110385;

    public static final int recordings = 0x7f110386;

    public static final int recordingsDeleted = 0x7f110387;

    public static final int recordingsStored = 0x7f110388;

    public static final int redo = 0x7f110389;

    public static final int redoRecording = 0x7f11038a;

    public static final int redoRecordingMsg = 0x7f11038b;

    public static final int redoRecordingTitle = 0x7f11038c;

    public static final int referAFriend = 0x7f11038d;

    public static final int referAFriendSub = 0x7f11038e;

    public static final int referAndGet = 0x7f11038f;

    public static final int refreshCamera = 0x7f110390;

    public static final int registered = 0x7f110391;

    public static final int removeKuna = 0x7f110392;

    public static final int removeSharedAccess = 0x7f110393;

    public static final int removeSharedAccessMessage = 0x7f110394;

    public static final int removeSharedError = 0x7f110395;

    public static final int removeSharedSuccess = 0x7f110396;

    public static final int rename = 0x7f110397;

    public static final int replace = 0x7f110398;

    public static final int replaceGreeting = 0x7f110399;

    public static final int replaceGreetingMsg = 0x7f11039a;

    public static final int replaceGreetingTitle = 0x7f11039b;

    public static final int requestBetaInvite = 0x7f11039c;

    public static final int requestSharedAccessSubtitle = 0x7f11039d;

    public static final int requestSharedAccessTitle = 0x7f11039e;

    public static final int resetBluetoothMessage = 0x7f11039f;

    public static final int resetButton = 0x7f1103a0;

    public static final int resetButtonMessageCompanion = 0x7f1103a1;

    public static final int resetButtonMessageToucanSmartSocket = 0x7f1103a2;

    public static final int resetCompanionLink = 0x7f1103a3;

    public static final int resetCompanionLinkErrorTitle = 0x7f1103a4;

    public static final int resetCompanionLinkSuccess = 0x7f1103a5;

    public static final int resetPassword = 0x7f1103a6;

    public static final int resetPasswordFailed = 0x7f1103a7;

    public static final int resetPasswordSucceeded = 0x7f1103a8;

    public static final int resetPasswordSucceededMsg = 0x7f1103a9;

    public static final int resettingToucanSmartSocket = 0x7f1103aa;

    public static final int restoring = 0x7f1103ab;

    public static final int retry = 0x7f1103ac;

    public static final int retrySetupMessage = 0x7f1103ad;

    public static final int reviewInfo = 0x7f1103ae;

    public static final int save = 0x7f1103af;

    public static final int saveVideosBeforeDeleting = 0x7f1103b0;

    public static final int scanFinished = 0x7f1103b1;

    public static final int schedule = 0x7f1103b2;

    public static final int searchCity = 0x7f1103b3;

    public static final int searchFailedTitle = 0x7f1103b4;

    public static final int searchTimezones = 0x7f1103b5;

    public static final int search_menu_title = 0x7f1103b6;

    public static final int searchingDevices = 0x7f1103b7;

    public static final int searchingForKunaDevices = 0x7f1103b8;

    public static final int searchingKunaCameras = 0x7f1103b9;

    public static final int security = 0x7f1103ba;

    public static final int securityLightIsOffline = 0x7f1103bb;

    public static final int seePlans = 0x7f1103bc;

    public static final int selectCamera = 0x7f1103bd;

    public static final int selectCameras = 0x7f1103be;

    public static final int selectDevice = 0x7f1103bf;

    public static final int selectDifferentTimezone = 0x7f1103c0;

    public static final int selectKuna = 0x7f1103c1;

    public static final int selectKunaMessage = 0x7f1103c2;

    public static final int selectToucan = 0x7f1103c3;

    public static final int selectToucanMessage = 0x7f1103c4;

    public static final int selectWifi = 0x7f1103c5;

    public static final int sendEmail = 0x7f1103c6;

    public static final int separateSchedule = 0x7f1103c7;

    public static final int serial = 0x7f1103c8;

    public static final int serialNumber = 0x7f1103c9;

    public static final int server = 0x7f1103ca;

    public static final int serverPort = 0x7f1103cb;

    public static final int serverPortValue = 0x7f1103cc;

    public static final int sessionExpiredError = 0x7f1103cd;

    public static final int setCameraGreetingSubtitle = 0x7f1103ce;

    public static final int setCameraGreetingTitle = 0x7f1103cf;

    public static final int setCameraLocation = 0x7f1103d0;

    public static final int setCameraLocationSubtitle = 0x7f1103d1;

    public static final int setCameraLocationTitle = 0x7f1103d2;

    public static final int setCameraTimezone = 0x7f1103d3;

    public static final int setCustomCameraGreetingTitle = 0x7f1103d4;

    public static final int setCustomGreetingErrorMsg = 0x7f1103d5;

    public static final int setDefaultCameraGreetingTitle = 0x7f1103d6;

    public static final int setGreetingsPrompt = 0x7f1103d7;

    public static final int settings = 0x7f1103d8;

    public static final int setupCameraButton = 0x7f1103d9;

    public static final int setupCameraConnectToWiFi = 0x7f1103da;

    public static final int setupCameraLocationUseSubtitle = 0x7f1103db;

    public static final int setupCameraNameTitle = 0x7f1103dc;

    public static final int setupCameraPasswordEnterTitle = 0x7f1103dd;

    public static final int setupCameraSetDifferentTimezone = 0x7f1103de;

    public static final int setupCameraTimezoneTitle = 0x7f1103df;

    public static final int setupDevice = 0x7f1103e0;

    public static final int setupFailed = 0x7f1103e1;

    public static final int setupIssue = 0x7f1103e2;

    public static final int setupMoreDevices = 0x7f1103e3;

    public static final int setupNewDevice = 0x7f1103e4;

    public static final int setupOwnerErrorMessage = 0x7f1103e5;

    public static final int setupOwnerErrorText = 0x7f1103e6;

    public static final int setupOwnerErrorTitle = 0x7f1103e7;

    public static final int setupWaitingWiFiProblem = 0x7f1103e8;

    public static final int share = 0x7f1103e9;

    public static final int shareDeviceMessage = 0x7f1103ea;

    public static final int shareDeviceTitle = 0x7f1103eb;

    public static final int shareErrorMessageFailed = 0x7f1103ec;

    public static final int shareErrorMessageInProgress = 0x7f1103ed;

    public static final int shareErrorMessageNotExist = 0x7f1103ee;

    public static final int shareErrorTitle = 0x7f1103ef;

    public static final int shareKuna = 0x7f1103f0;

    public static final int shareKunaMessage = 0x7f1103f1;

    public static final int shareKunaTitle = 0x7f1103f2;

    public static final int shareMessage = 0x7f1103f3;

    public static final int shareOnFacebook = 0x7f1103f4;

    public static final int shareOnTwitter = 0x7f1103f5;

    public static final int shareReferralLink = 0x7f1103f6;

    public static final int shareTitle = 0x7f1103f7;

    public static final int shareViaEmail = 0x7f1103f8;

    public static final int shareViaText = 0x7f1103f9;

    public static final int shareVideo = 0x7f1103fa;

    public static final int shared = 0x7f1103fb;

    public static final int shopStore = 0x7f1103fc;

    public static final int showPassword = 0x7f1103fd;

    public static final int sightTitle = 0x7f1103fe;

    public static final int signIn = 0x7f1103ff;

    public static final int signal = 0x7f110400;

    public static final int signalExpandInfo = 0x7f110401;

    public static final int signalExtraInfo = 0x7f110402;

    public static final int sleepAlerts = 0x7f110403;

    public static final int smartSocketInfo = 0x7f110404;

    public static final int smslInfo = 0x7f110405;

    public static final int smslName = 0x7f110406;

    public static final int sn = 0x7f110407;

    public static final int snoozeDialogTitle = 0x7f110408;

    public static final int snoozeMode1 = 0x7f110409;

    public static final int snoozeMode2 = 0x7f11040a;

    public static final int snoozeMode3 = 0x7f11040b;

    public static final int snoozeMode4 = 0x7f11040c;

    public static final int snoozeMode5 = 0x7f11040d;

    public static final int snoozeMode6 = 0x7f11040e;

    public static final int snoozeNotifications = 0x7f11040f;

    public static final int sound = 0x7f110410;

    public static final int soundAlarm = 0x7f110411;

    public static final int speakerVolume = 0x7f110412;

    public static final int ssid = 0x7f110413;

    public static final int standNextToCompanion = 0x7f110414;

    public static final int startRecording = 0x7f110415;

    public static final int startUsingDevice = 0x7f110416;

    public static final int startUsingMyDevice = 0x7f110417;

    public static final int startingDownload = 0x7f110418;

    public static final int status = 0x7f110419;

    public static final int statusExpandInfoNotResponding = 0x7f11041a;

    public static final int statusExpandInfoOffline = 0x7f11041b;

    public static final int statusExpandInfoUpdateFirmware = 0x7f11041c;

    public static final int statusExtraInfo = 0x7f11041d;

    public static final int statusLed = 0x7f11041e;

    public static final int status_bar_notification_info_overflow = 0x7f11041f;

    public static final int stepCount = 0x7f110420;

    public static final int stillRecording = 0x7f110421;

    public static final int stop = 0x7f110422;

    public static final int stopRecording = 0x7f110423;

    public static final int stoppingVideo = 0x7f110424;

    public static final int submit = 0x7f110425;

    public static final int succeeded = 0x7f110426;

    public static final int successConnectTo = 0x7f110427;

    public static final int support = 0x7f110428;

    public static final int supportEmail = 0x7f110429;

    public static final int tapSearchCompanions = 0x7f11042a;

    public static final int tapToCopyReferral = 0x7f11042b;

    public static final int tapToHidePassword = 0x7f11042c;

    public static final int tapToHidePasswords = 0x7f11042d;

    public static final int tapToRetry = 0x7f11042e;

    public static final int tapToShowPassword = 0x7f11042f;

    public static final int tapToShowPasswords = 0x7f110430;

    public static final int technicalInformation = 0x7f110431;

    public static final int termsAndConditions = 0x7f110432;

    public static final int termsOfService = 0x7f110433;

    public static final int termsOfServiceTitle = 0x7f110434;

    public static final int termsOfUse = 0x7f110435;

    public static final int testSound = 0x7f110436;

    public static final int thankYouForPatience = 0x7f110437;

    public static final int theftProtection = 0x7f110438;

    public static final int thirtySec = 0x7f110439;

    public static final int thumbnailLoadError = 0x7f11043a;

    public static final int time = 0x7f11043b;

    public static final int timeFormatted = 0x7f11043c;

    public static final int timeParam = 0x7f11043d;

    public static final int timeSuffix = 0x7f11043e;

    public static final int timeoutError = 0x7f11043f;

    public static final int timezone = 0x7f110440;

    public static final int title_activity_doorbell_install_tutorial = 0x7f110441;

    public static final int title_activity_doorbell_notifications = 0x7f110442;

    public static final int toUseFeatureUpdate = 0x7f110443;

    public static final int toUseFeatureWaitUpdate = 0x7f110444;

    public static final int toucan = 0x7f110445;

    public static final int toucanCompanionNotOwnerMessage = 0x7f110446;

    public static final int toucanCompanionNotOwnerTitle = 0x7f110447;

    public static final int toucanConnectingMessage = 0x7f110448;

    public static final int toucanFailedOnlineMessage = 0x7f110449;

    public static final int toucanLightInfo = 0x7f11044a;

    public static final int toucanNoSocketAdded = 0x7f11044b;

    public static final int toucanNotOnlineMessage = 0x7f11044c;

    public static final int toucanNotOnlineTitle = 0x7f11044d;

    public static final int toucanPairLaterMessage = 0x7f11044e;

    public static final int toucanRetryOnlineError = 0x7f11044f;

    public static final int toucanRetryOnlineMessage = 0x7f110450;

    public static final int toucanSetupSuccessBottom = 0x7f110451;

    public static final int toucanSetupSuccessTop = 0x7f110452;

    public static final int toucanSmartSocket = 0x7f110453;

    public static final int toucanSmartSocketAdded = 0x7f110454;

    public static final int toucanSmartSocketProcessed = 0x7f110455;

    public static final int toucanSmartSockets = 0x7f110456;

    public static final int toucanSmartSocketsAdded = 0x7f110457;

    public static final int toucanSmartSocketsProcessed = 0x7f110458;

    public static final int trackYourRewards = 0x7f110459;

    public static final int trialDaysLeftMany = 0x7f11045a;

    public static final int trialDaysLeftOne = 0x7f11045b;

    public static final int trialEnded = 0x7f11045c;

    public static final int trialExpiredSubtitle = 0x7f11045d;

    public static final int trialExpiredTitle = 0x7f11045e;

    public static final int trialHoursLeftMany = 0x7f11045f;

    public static final int trialHoursLeftOne = 0x7f110460;

    public static final int troubleshoot = 0x7f110461;

    public static final int troubleshootCompanionMsg = 0x7f110462;

    public static final int troubleshootKunaMessage = 0x7f110463;

    public static final int troubleshootToucanMessage = 0x7f110464;

    public static final int troubleshootToucanSmartSocketMsg = 0x7f110465;

    public static final int tryAgain = 0x7f110466;

    public static final int tryIt = 0x7f110467;

    public static final int turkey = 0x7f110468;

    public static final int turnLightOff = 0x7f110469;

    public static final int turnLightOn = 0x7f11046a;

    public static final int turnOff = 0x7f11046b;

    public static final int turnOffNotifications = 0x7f11046c;

    public static final int turnOn = 0x7f11046d;

    public static final int turnedOffNotifications = 0x7f11046e;

    public static final int typeTimezone = 0x7f11046f;

    public static final int unavailable = 0x7f110470;

    public static final int unavailableInfo = 0x7f110471;

    public static final int understandLoseRecordings = 0x7f110472;

    public static final int unexpectedCameraError = 0x7f110473;

    public static final int unexpectedError = 0x7f110474;

    public static final int unexpectedErrorOccurred = 0x7f110475;

    public static final int unlimitedDownloads = 0x7f110476;

    public static final int unownedCameras = 0x7f110477;

    public static final int unsavedChangesMsg = 0x7f110478;

    public static final int unsavedChangesTitle = 0x7f110479;

    public static final int upToDate = 0x7f11047a;

    public static final int updateChimeDurationError = 0x7f11047b;

    public static final int updateDetectionSoundError = 0x7f11047c;

    public static final int updateDetectionSoundSuccess = 0x7f11047d;

    public static final int updateFirmware = 0x7f11047e;

    public static final int updateFirmwareFailed = 0x7f11047f;

    public static final int updateFirmwareNow = 0x7f110480;

    public static final int updateFirmwareStartedMessage = 0x7f110481;

    public static final int updateFirmwareStartedTitle = 0x7f110482;

    public static final int updateLedError = 0x7f110483;

    public static final int updateLightControlMessage = 0x7f110484;

    public static final int updateLightError = 0x7f110485;

    public static final int updateLightSettingsFailed = 0x7f110486;

    public static final int updateLightSettingsSuccess = 0x7f110487;

    public static final int updateLocationError = 0x7f110488;

    public static final int updateNameError = 0x7f110489;

    public static final int updateNotificationsError = 0x7f11048a;

    public static final int updateNow = 0x7f11048b;

    public static final int updatePasswordFailed = 0x7f11048c;

    public static final int updatePasswordSucceeded = 0x7f11048d;

    public static final int updateScheduleFailed = 0x7f11048e;

    public static final int updateScheduleSuccess = 0x7f11048f;

    public static final int updateSensitivityError = 0x7f110490;

    public static final int updateSightError = 0x7f110491;

    public static final int updateSleepAlertsError = 0x7f110492;

    public static final int updateSubscribedCamerasError = 0x7f110493;

    public static final int updateSubscribedCamerasSuccess = 0x7f110494;

    public static final int updateVolumeError = 0x7f110495;

    public static final int updatingFirmware = 0x7f110496;

    public static final int upgrade = 0x7f110497;

    public static final int upgradeAccount = 0x7f110498;

    public static final int upgradeAccountMessage = 0x7f110499;

    public static final int upgradeAiGrandfatheredSubtitle = 0x7f11049a;

    public static final int upgradeAiGrandfatheredTitle = 0x7f11049b;

    public static final int upgradeAiMessage = 0x7f11049c;

    public static final int upgradeAiTitle = 0x7f11049d;

    public static final int upgradeNow = 0x7f11049e;

    public static final int upload_new_file = 0x7f11049f;

    public static final int useOtherNetwork = 0x7f1104a0;

    public static final int useOtherNetworkMessage = 0x7f1104a1;

    public static final int useOtherNetworkTitle = 0x7f1104a2;

    public static final int vehiclesAoi = 0x7f1104a3;

    public static final int vehiclesAoiHelp = 0x7f1104a4;

    public static final int vehiclesDetectionHelp = 0x7f1104a5;

    public static final int versionPrefix = 0x7f1104a6;

    public static final int verticalEllpsis = 0x7f1104a7;

    public static final int viaMotionSensor = 0x7f1104a8;

    public static final int video = 0x7f1104a9;

    public static final int videoServer = 0x7f1104aa;

    public static final int videoStart = 0x7f1104ab;

    public static final int videoViewDate = 0x7f1104ac;

    public static final int viewInstructions = 0x7f1104ad;

    public static final int viewLive = 0x7f1104ae;

    public static final int visitStore = 0x7f1104af;

    public static final int voicemail = 0x7f1104b0;

    public static final int waitToFlashMessage = 0x7f1104b1;

    public static final int waitingToucan = 0x7f1104b2;

    public static final int warning = 0x7f1104b3;

    public static final int warrantyInformation = 0x7f1104b4;

    public static final int weekdaySchedule = 0x7f1104b5;

    public static final int weekendSchedule = 0x7f1104b6;

    public static final int welcome = 0x7f1104b7;

    public static final int welcomePromptMessage = 0x7f1104b8;

    public static final int welcomePromptTitle = 0x7f1104b9;

    public static final int welcomeToAiMessage = 0x7f1104ba;

    public static final int welcomeToAiTitle = 0x7f1104bb;

    public static final int whatDeviceType = 0x7f1104bc;

    public static final int whenLightOnOff = 0x7f1104bd;

    public static final int whichCameraToReconnect = 0x7f1104be;

    public static final int whichCameraToSetup = 0x7f1104bf;

    public static final int whoopsErrorTitle = 0x7f1104c0;

    public static final int whyDeleting = 0x7f1104c1;

    public static final int wifi = 0x7f1104c2;

    public static final int wifiConnected = 0x7f1104c3;

    public static final int wifiNetwork = 0x7f1104c4;

    public static final int wifiPassword = 0x7f1104c5;

    public static final int wifiUseInfo = 0x7f1104c6;

    public static final int wrongCompanionMessage = 0x7f1104c7;

    public static final int wrongCompanionTitle = 0x7f1104c8;

    public static final int xSign = 0x7f1104c9;

    public static final int yes = 0x7f1104ca;

    public static final int yesFinishSetup = 0x7f1104cb;

    public static final int yesUseDefault = 0x7f1104cc;

    public static final int action_cancel = 0x7f1104cd;

    public static final int action_raldevia_update = 0x7f1104ce;

    public static final int action_retry = 0x7f1104cf;

    public static final int activity_cancel = 0x7f1104d0;

    public static final int activity_ok = 0x7f1104d1;

    public static final int always_on_tutorial_text = 0x7f1104d2;

    public static final int always_on_tutorial_title = 0x7f1104d3;

    public static final int authentication_needed = 0x7f1104d4;

    public static final int build_text = 0x7f1104d5;

    public static final int camera_notifications_disabled = 0x7f1104d6;

    public static final int cancel_all_caps = 0x7f1104d7;

    public static final int cancel_setup = 0x7f1104d8;

    public static final int cancel_setup_info = 0x7f1104d9;

    public static final int change_motion_mode = 0x7f1104da;

    public static final int change_off_time = 0x7f1104db;

    public static final int change_on_time = 0x7f1104dc;

    public static final int chime_duration_label = 0x7f1104dd;

    public static final int chime_settings_save_success = 0x7f1104de;

    public static final int christmas_surprise = 0x7f1104df;

    public static final int cloud_time_date = 0x7f1104e0;

    public static final int combine_alert_message = 0x7f1104e1;

    public static final int combine_alert_title = 0x7f1104e2;

    public static final int combine_alert_title_download = 0x7f1104e3;

    public static final int combine_confirm = 0x7f1104e4;

    public static final int custom_2 = 0x7f1104e5;

    public static final int delete_camera_subscription_warning = 0x7f1104e6;

    public static final int delete_camera_successful = 0x7f1104e7;

    public static final int delete_device_failed = 0x7f1104e8;

    public static final int delete_recordings_message = 0x7f1104e9;

    public static final int delete_recordings_title = 0x7f1104ea;

    public static final int deleted_msg = 0x7f1104eb;

    public static final int do_not_disturb_greeting = 0x7f1104ec;

    public static final int dog_tag = 0x7f1104ed;

    public static final int emailClear = 0x7f1104ee;

    public static final int enter_shared_user_email = 0x7f1104ef;

    public static final int error_firmware_version = 0x7f1104f0;

    public static final int error_invalid_response = 0x7f1104f1;

    public static final int error_retrieving_user = 0x7f1104f2;

    public static final int error_unable_to_save_setting = 0x7f1104f3;

    public static final int error_update_camera_settings = 0x7f1104f4;

    public static final int error_updating_camera_location = 0x7f1104f5;

    public static final int feedback_url = 0x7f1104f6;

    public static final int girl_dog_birthday_song = 0x7f1104f7;

    public static final int go_back = 0x7f1104f8;

    public static final int google_places_key = 0x7f1104f9;

    public static final int grandma_xmas = 0x7f1104fa;

    public static final int grandpa_xmas = 0x7f1104fb;

    public static final int halloween_greeting = 0x7f1104fc;

    public static final int hello_greeting = 0x7f1104fd;

    public static final int hide = 0x7f1104fe;

    public static final int intrusion_greeting = 0x7f1104ff;

    public static final int label_cancel = 0x7f110500;

    public static final int label_check_wifi_status = 0x7f110501;

    public static final int label_confirm_upload_msg = 0x7f110502;

    public static final int label_confirm_upload_title = 0x7f110503;

    public static final int label_firmware_head_unit = 0x7f110504;

    public static final int label_firmware_head_unit_msg = 0x7f110505;

    public static final int label_firmware_prompt = 0x7f110506;

    public static final int label_mesh_device_found = 0x7f110507;

    public static final int label_raldevia_firmware = 0x7f110508;

    public static final int label_retry = 0x7f110509;

    public static final int label_save = 0x7f11050a;

    public static final int label_share_video = 0x7f11050b;

    public static final int label_stop = 0x7f11050c;

    public static final int label_support = 0x7f11050d;

    public static final int label_video_dialog_title = 0x7f11050e;

    public static final int live_camera_offline = 0x7f11050f;

    public static final int local_error_message = 0x7f110510;

    public static final int message_companions_added = 0x7f110511;

    public static final int message_companions_added_fail = 0x7f110512;

    public static final int message_companions_found = 0x7f110513;

    public static final int message_companions_found_multiple = 0x7f110514;

    public static final int message_error_camera = 0x7f110515;

    public static final int message_no_wifi = 0x7f110516;

    public static final int minutes5 = 0x7f110517;

    public static final int motion_sensitivity_tutorial_text = 0x7f110518;

    public static final int motion_sensitivity_tutorial_title = 0x7f110519;

    public static final int msg_camera_offline = 0x7f11051a;

    public static final int msg_email_support_desc_failed_video_save = 0x7f11051b;

    public static final int msg_network_err = 0x7f11051c;

    public static final int msg_server_offline = 0x7f11051d;

    public static final int msg_support_tip_recording = 0x7f11051e;

    public static final int msg_support_tip_serial = 0x7f11051f;

    public static final int msg_update_prompt = 0x7f110520;

    public static final int msg_video_export_failed = 0x7f110521;

    public static final int msg_video_export_processing = 0x7f110522;

    public static final int msg_video_save_error = 0x7f110523;

    public static final int no_connection_error_message = 0x7f110524;

    public static final int no_connection_error_message_generic_interaction = 0x7f110525;

    public static final int no_connection_error_title = 0x7f110526;

    public static final int none = 0x7f110527;

    public static final int notifications_all_enabled = 0x7f110528;

    public static final int notifications_snoozed = 0x7f110529;

    public static final int notifications_specific_count_enabled = 0x7f11052a;

    public static final int one_schedule = 0x7f11052b;

    public static final int page_call_title = 0x7f11052c;

    public static final int plan_request_failed = 0x7f11052d;

    public static final int playback_error = 0x7f11052e;

    public static final int please_greeting = 0x7f11052f;

    public static final int recording_reason_load_failed = 0x7f110530;

    public static final int recording_summary = 0x7f110531;

    public static final int request_error_message = 0x7f110532;

    public static final int request_error_title = 0x7f110533;

    public static final int response_error_message = 0x7f110534;

    public static final int save_settings = 0x7f110535;

    public static final int scary_halloween_greeting = 0x7f110536;

    public static final int scroll_up_tutorial = 0x7f110537;

    public static final int seconds30 = 0x7f110538;

    public static final int security_video = 0x7f110539;

    public static final int select_custom_timeout = 0x7f11053a;

    public static final int share_privilege_title = 0x7f11053b;

    public static final int show = 0x7f11053c;

    public static final int snooze_notification = 0x7f11053d;

    public static final int snooze_notification_confirm = 0x7f11053e;

    public static final int success = 0x7f11053f;

    public static final int timeout_formatted = 0x7f110540;

    public static final int title_companions_added = 0x7f110541;

    public static final int title_companions_added_fail = 0x7f110542;

    public static final int title_companions_found = 0x7f110543;

    public static final int title_companions_found_multiple = 0x7f110544;

    public static final int title_error = 0x7f110545;

    public static final int title_no_wifi = 0x7f110546;

    public static final int touch_advance = 0x7f110547;

    public static final int trial_active_plan_until_end = 0x7f110548;

    public static final int turn_light_off_at = 0x7f110549;

    public static final int turn_light_on_at = 0x7f11054a;

    public static final int two_schedules = 0x7f11054b;

    public static final int universal_christmas_greeting = 0x7f11054c;

    public static final int universal_christmas_hymn = 0x7f11054d;

    public static final int user_request_failed = 0x7f11054e;

    public static final int why_use_dawn = 0x7f11054f;

    public static final int why_use_dawn_text = 0x7f110550;

    public static final int why_use_dusk = 0x7f110551;

    public static final int why_use_dusk_text = 0x7f110552;

    public static final int yes_cancel = 0x7f110553;

    public static final int recording_create_new_card_failed_dialog_title = 0x7f110554;

    public static final int recordings_copied = 0x7f110555;

    public static final int save_file_failed_dialog_message = 0x7f110556;

    public static final int upgrade_dialog_button = 0x7f110557;

    public static final int upgrade_dialog_message = 0x7f110558;

    public static final int upgrade_dialog_title = 0x7f110559;

    public static final int alert_dialog_camera = 0x7f11055a;

    public static final int alert_dialog_companion_understand_message = 0x7f11055b;

    public static final int alert_dialog_companion_understand_message_pet = 0x7f11055c;

    public static final int alert_dialog_companion_understand_title = 0x7f11055d;

    public static final int alert_dialog_pet = 0x7f11055e;

    public static final int button_greeting_main = 0x7f11055f;

    public static final int button_setup_configuration = 0x7f110560;

    public static final int button_setup_move_camera = 0x7f110561;

    public static final int camera_default_name = 0x7f110562;

    public static final int camera_problems_message = 0x7f110563;

    public static final int camera_problems_title = 0x7f110564;

    public static final int camera_profile_notification_text = 0x7f110565;

    public static final int camera_setting_motion_timeout = 0x7f110566;

    public static final int camera_setting_schedule_primary = 0x7f110567;

    public static final int camera_setting_schedule_secondary = 0x7f110568;

    public static final int companion_reset_btn = 0x7f110569;

    public static final int coupon_error_title = 0x7f11056a;

    public static final int coupon_success_subtitle = 0x7f11056b;

    public static final int coupon_success_title = 0x7f11056c;

    public static final int custom_greeting = 0x7f11056d;

    public static final int dialog_blank_camera = 0x7f11056e;

    public static final int dialog_blank_camera_msg1 = 0x7f11056f;

    public static final int dialog_blank_need_troubleshooting_help_msg_kuna = 0x7f110570;

    public static final int dialog_blank_need_troubleshooting_help_msg_pet = 0x7f110571;

    public static final int dialog_blank_need_troubleshooting_help_title = 0x7f110572;

    public static final int error_default = 0x7f110573;

    public static final int fetTitle_find_camera_listing = 0x7f110574;

    public static final int fetTitle_find_camera_listing_temporary = 0x7f110575;

    public static final int fetTitle_find_camera_wifi_listing = 0x7f110576;

    public static final int find_camera_category_light_info = 0x7f110577;

    public static final int find_camera_category_schedule_help = 0x7f110578;

    public static final int find_camera_category_schedule_help_extra = 0x7f110579;

    public static final int find_camera_light_dawn_text = 0x7f11057a;

    public static final int find_camera_light_dusk_text = 0x7f11057b;

    public static final int find_camera_light_intro_interstitial_description = 0x7f11057c;

    public static final int find_camera_light_intro_interstitial_title = 0x7f11057d;

    public static final int find_camera_light_intro_title = 0x7f11057e;

    public static final int find_camera_light_motion_timeout_on = 0x7f11057f;

    public static final int find_camera_light_motion_timeout_text = 0x7f110580;

    public static final int find_camera_light_weekly_schedule_status_off = 0x7f110581;

    public static final int find_camera_light_weekly_schedule_status_on = 0x7f110582;

    public static final int find_camera_location_dialog_failure_message = 0x7f110583;

    public static final int find_camera_location_dialog_failure_title = 0x7f110584;

    public static final int find_camera_location_fetching_title = 0x7f110585;

    public static final int find_camera_name_header = 0x7f110586;

    public static final int find_camera_timezone_choice = 0x7f110587;

    public static final int find_camera_timezone_header = 0x7f110588;

    public static final int find_camera_wifi_check_in_progress_failed_hint = 0x7f110589;

    public static final int find_camera_wifi_has_access = 0x7f11058a;

    public static final int find_camera_wifi_listing_hint = 0x7f11058b;

    public static final int find_camera_wifi_no_access = 0x7f11058c;

    public static final int menu_settings_homesetup_arm = 0x7f11058d;

    public static final int pet_setup_troubleshoot_title = 0x7f11058e;

    public static final int pet_troubleshooting_companion_text = 0x7f11058f;

    public static final int product_type = 0x7f110590;

    public static final int search_companion_dialog_message = 0x7f110591;

    public static final int search_companion_dialog_title = 0x7f110592;

    public static final int search_subtitle_warning = 0x7f110593;

    public static final int settings_camera_profile_text = 0x7f110594;

    public static final int settings_camera_profile_text_all_cameras = 0x7f110595;

    public static final int settings_camera_profile_text_some_cameras = 0x7f110596;

    public static final int settings_location_sharing = 0x7f110597;

    public static final int setup_camera_find_servicing = 0x7f110598;

    public static final int setup_camera_find_subtitle = 0x7f110599;

    public static final int setup_camera_find_subtitle_2 = 0x7f11059a;

    public static final int setup_camera_find_title = 0x7f11059b;

    public static final int setup_camera_ready = 0x7f11059c;

    public static final int setup_companion_label = 0x7f11059d;

    public static final int setup_companion_searching = 0x7f11059e;

    public static final int setup_done_body_move = 0x7f11059f;

    public static final int status_error_retry = 0x7f1105a0;

    public static final int status_error_update_camera = 0x7f1105a1;

    public static final int stepTitle_find_camera_listing_coordinate = 0x7f1105a2;

    public static final int timeout_always = 0x7f1105a3;

    public static final int timeout_on = 0x7f1105a4;

    public static final int timeout_sec = 0x7f1105a5;

    public static final int tutorial_test_lights_instructions_fragment = 0x7f1105a6;

    public static final int url_account_page = 0x7f1105a7;

    public static final int cam_brightness = 0x7f1105a8;

    public static final int shared_by_other = 0x7f1105a9;

    public static final int thumbnail_toucan_offline = 0x7f1105aa;

    public static final int detectionSound = 0x7f1105ab;

    public static final int description_delete_greeting_dialog = 0x7f1105ac;

    public static final int description_record_greeting = 0x7f1105ad;

    public static final int description_record_greeting_ready = 0x7f1105ae;

    public static final int description_saving_greeting = 0x7f1105af;

    public static final int title_delete_greeting_dialog = 0x7f1105b0;

    public static final int toast_greeting_recorded = 0x7f1105b1;

    public static final int premium_prompt_message = 0x7f1105b2;

    public static final int premium_prompt_see_plans = 0x7f1105b3;

    public static final int premium_prompt_title = 0x7f1105b4;

    public static final int notAvailable = 0x7f1105b5;

    public static final int setup_bluetooth_off = 0x7f1105b6;

    public static final int setup_camera_offline = 0x7f1105b7;

    public static final int setup_camera_online = 0x7f1105b8;

    public static final int setup_connecting = 0x7f1105bb;

    public static final int setup_connecting_wifi = 0x7f1105bc;

    public static final int setup_error_message = 0x7f1105bd;

    public static final int setup_error_title = 0x7f1105be;

    public static final int setup_wifi_password = 0x7f1105bf;

    public static final int connected = 0x7f1105c0;

    public static final int connectedAndNeverRunning = 0x7f1105c1;

    public static final int formatCurrentVersion = 0x7f1105c2;

    public static final int formatDownAt = 0x7f1105c3;

    public static final int formatExcellentSignalStrength = 0x7f1105c4;

    public static final int formatGoodSignalStrength = 0x7f1105c5;

    public static final int formatWeakSignalStrength = 0x7f1105c6;

    public static final int localIp = 0x7f1105c7;

    public static final int noConnection = 0x7f1105c8;

    public static final int noConnectionSummary = 0x7f1105c9;

    public static final int pausedStatus = 0x7f1105ca;

    public static final int pausedSummary = 0x7f1105cb;

    public static final int updateAvailable = 0x7f1105cc;

    public static final int updateAvailableSummary = 0x7f1105cd;

    public static final int cant_find_wire = 0x7f1105ce;

    public static final int default_header_title = 0x7f1105cf;

    public static final int intro_tutorial_title = 0x7f1105d0;

    public static final int setup_doorbell_install_heating_warning = 0x7f1105d1;

    public static final int setup_doorbell_install_instructions_a1 = 0x7f1105d2;

    public static final int setup_doorbell_install_instructions_a10 = 0x7f1105d3;

    public static final int setup_doorbell_install_instructions_a11 = 0x7f1105d4;

    public static final int setup_doorbell_install_instructions_a12 = 0x7f1105d5;

    public static final int setup_doorbell_install_instructions_a13 = 0x7f1105d6;

    public static final int setup_doorbell_install_instructions_a14 = 0x7f1105d7;

    public static final int setup_doorbell_install_instructions_a15 = 0x7f1105d8;

    public static final int setup_doorbell_install_instructions_a16 = 0x7f1105d9;

    public static final int setup_doorbell_install_instructions_a17 = 0x7f1105da;

    public static final int setup_doorbell_install_instructions_a18 = 0x7f1105db;

    public static final int setup_doorbell_install_instructions_a19 = 0x7f1105dc;

    public static final int setup_doorbell_install_instructions_a2 = 0x7f1105dd;

    public static final int setup_doorbell_install_instructions_a20 = 0x7f1105de;

    public static final int setup_doorbell_install_instructions_a21 = 0x7f1105df;

    public static final int setup_doorbell_install_instructions_a3 = 0x7f1105e0;

    public static final int setup_doorbell_install_instructions_a4 = 0x7f1105e1;

    public static final int setup_doorbell_install_instructions_a5 = 0x7f1105e2;

    public static final int setup_doorbell_install_instructions_a6 = 0x7f1105e3;

    public static final int setup_doorbell_install_instructions_a7 = 0x7f1105e4;

    public static final int setup_doorbell_install_instructions_a8 = 0x7f1105e5;

    public static final int setup_doorbell_install_instructions_a9 = 0x7f1105e6;

    public static final int setup_doorbell_install_intro_discription1 = 0x7f1105e7;

    public static final int setup_doorbell_install_intro_subtitle1 = 0x7f1105e8;

    public static final int setup_doorbell_install_option1_card11 = 0x7f1105e9;

    public static final int setup_doorbell_install_option1_card12 = 0x7f1105ea;

    public static final int setup_doorbell_install_option1_card13 = 0x7f1105eb;

    public static final int setup_doorbell_install_option1_card14 = 0x7f1105ec;

    public static final int setup_doorbell_install_option1_card21 = 0x7f1105ed;

    public static final int setup_doorbell_install_option1_card22 = 0x7f1105ee;

    public static final int setup_doorbell_install_option1_card31 = 0x7f1105ef;

    public static final int setup_doorbell_install_option1_card32 = 0x7f1105f0;

    public static final int setup_doorbell_install_option1_card41 = 0x7f1105f1;

    public static final int setup_doorbell_install_option1_card42 = 0x7f1105f2;

    public static final int setup_doorbell_install_option1_card51 = 0x7f1105f3;

    public static final int setup_doorbell_install_option1_card52 = 0x7f1105f4;

    public static final int setup_doorbell_install_option1_card53 = 0x7f1105f5;

    public static final int setup_doorbell_install_option1_card61 = 0x7f1105f6;

    public static final int setup_doorbell_install_option1_card62 = 0x7f1105f7;

    public static final int setup_doorbell_install_option2_card21 = 0x7f1105f8;

    public static final int setup_doorbell_install_option2_card22 = 0x7f1105f9;

    public static final int setup_doorbell_install_option2_card31 = 0x7f1105fa;

    public static final int setup_doorbell_install_option2_card41 = 0x7f1105fb;

    public static final int setup_doorbell_install_option2_card42 = 0x7f1105fc;

    public static final int setup_mechdoor = 0x7f1105fd;

    public static final int setup_transdoor = 0x7f1105fe;

    public static final int setup_wiresconnect = 0x7f1105ff;

    public static final int setup_wiresnotconnect = 0x7f110600;

    public static final int label_info = 0x7f110601;

    public static final int setup_ephemeral_title_html = 0x7f110602;
  }

  /**
   * Holds the integer IDs used to look up views and other id-type resources in this app's layouts,
   * for example with findViewById. Every value follows the Android resource ID layout 0xPPTTEEEE:
   * package 0x7f, type 0x09, then an entry index. For example, 0x7f09002c is entry 0x2c, which is
   * 44. The entries run in name order, uppercase names before lowercase ones, and each index is one
   * more than the one before. Adding or removing a name therefore shifts the value of every later
   * name. Refer to these constants by name, and never store or send the raw numbers beyond a single
   * build.
   */
  public static final class id {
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
    private id() {}

    public static final int actionSave = 0x7f090401;

    public static final int action_delete_account = 0x7f090402;

    public static final int action_done = 0x7f090403;

    public static final int action_logout = 0x7f090404;

    public static final int action_menu = 0x7f090405;

    public static final int activity_advanced_apply_to_others_cameras = 0x7f090406;

    public static final int activity_advanced_detection_settings_loading_areas = 0x7f090407;

    public static final int activity_advanced_detection_settings_loading_sight = 0x7f090408;

    public static final int activity_advanced_detection_settings_notify_person = 0x7f090409;

    public static final int activity_advanced_detection_settings_notify_vehicle = 0x7f09040a;

    public static final int activity_advanced_detection_settings_person_area = 0x7f09040b;

    public static final int activity_advanced_detection_settings_sight = 0x7f09040c;

    public static final int activity_advanced_detection_settings_sight_confidence = 0x7f09040d;

    public static final int activity_advanced_detection_settings_sight_switch = 0x7f09040e;

    public static final int activity_advanced_detection_settings_sight_title = 0x7f09040f;

    public static final int activity_advanced_detection_settings_sight_value = 0x7f090410;

    public static final int activity_advanced_detection_settings_vehicle_area = 0x7f090411;

    public static final int addressDialog = 0x7f090412;

    public static final int addressInput = 0x7f090413;

    public static final int back_frame = 0x7f090414;

    public static final int bottom_divider = 0x7f090415;

    public static final int btnCameras = 0x7f090416;

    public static final int btnEventCount = 0x7f090417;

    public static final int btnEvents = 0x7f090418;

    public static final int btn_add = 0x7f090419;

    public static final int btn_register_get_started = 0x7f09041a;

    public static final int btn_register_learn_more = 0x7f09041b;

    public static final int button = 0x7f09041c;

    public static final int buyPlan = 0x7f09041d;

    public static final int buy_premium = 0x7f09041e;

    public static final int calendarList = 0x7f09041f;

    public static final int camera_list = 0x7f090420;

    public static final int change_password = 0x7f090421;

    public static final int checkBox = 0x7f090422;

    public static final int chevron = 0x7f090423;

    public static final int chime_switch_option = 0x7f090424;

    public static final int clearInput = 0x7f090425;

    public static final int clickMenu = 0x7f090426;

    public static final int combine_fab = 0x7f090427;

    public static final int companion = 0x7f090428;

    public static final int confirm_password_input = 0x7f090429;

    public static final int connectProgress = 0x7f09042a;

    public static final int contactButton = 0x7f09042b;

    public static final int controller_anchor = 0x7f09042c;

    public static final int controls_view = 0x7f09042d;

    public static final int corrected_icon = 0x7f09042e;

    public static final int current_password_input = 0x7f09042f;

    public static final int current_plan = 0x7f090430;

    public static final int current_plan_planned = 0x7f090431;

    public static final int current_plan_view = 0x7f090432;

    public static final int dateLabel = 0x7f090433;

    public static final int dawnLabel = 0x7f090434;

    public static final int deleteResultDescription = 0x7f090435;

    public static final int delete_action_fab = 0x7f090436;

    public static final int delete_fab = 0x7f090437;

    public static final int details_container = 0x7f090438;

    public static final int deviceSwitch = 0x7f090439;

    public static final int doorPressSwitch = 0x7f09043a;

    public static final int downloading_indicator = 0x7f09043b;

    public static final int duration_container = 0x7f09043c;

    public static final int duration_label = 0x7f09043d;

    public static final int duration_seek_bar = 0x7f09043e;

    public static final int duskLabel = 0x7f09043f;

    public static final int emailClearButton = 0x7f090440;

    public static final int emailInput = 0x7f090441;

    public static final int emailInputText = 0x7f090442;

    public static final int email_address = 0x7f090443;

    public static final int empty_state = 0x7f090444;

    public static final int exit = 0x7f090445;

    public static final int fabAddDevice = 0x7f090446;

    public static final int fastDeleteSwitch = 0x7f090447;

    public static final int found_button = 0x7f090448;

    public static final int found_image = 0x7f090449;

    public static final int found_message = 0x7f09044a;

    public static final int found_title = 0x7f09044b;

    public static final int fragmentHolder = 0x7f09044c;

    public static final int general_container = 0x7f09044d;

    public static final int go_live_action_fab = 0x7f09044e;

    public static final int go_to_camera_notifications = 0x7f09044f;

    public static final int go_to_email_alerts = 0x7f090450;

    public static final int go_to_greetings_id = 0x7f090451;

    public static final int go_to_pushover = 0x7f090452;

    public static final int go_to_sms_alerts = 0x7f090453;

    public static final int grid_list = 0x7f090454;

    public static final int helpCenterInput = 0x7f090455;

    public static final int iconLeft = 0x7f090456;

    public static final int iconRight = 0x7f090457;

    public static final int image_view = 0x7f090458;

    public static final int incompleteTextView = 0x7f090459;

    public static final int incomplete_layout = 0x7f09045a;

    public static final int infoScheduleButton = 0x7f09045b;

    public static final int info_view = 0x7f09045c;

    public static final int kunaAccountLink = 0x7f09045d;

    public static final int larger = 0x7f09045e;

    public static final int layout_suggest_email = 0x7f09045f;

    public static final int light_on_by_default = 0x7f090460;

    public static final int light_on_by_default_row = 0x7f090461;

    public static final int link_faq = 0x7f090462;

    public static final int link_store = 0x7f090463;

    public static final int list_camera = 0x7f090464;

    public static final int liveViewPager = 0x7f090465;

    public static final int locationAddressInput = 0x7f090466;

    public static final int logLinkNextButton = 0x7f090467;

    public static final int markAsEvent = 0x7f090468;

    public static final int media_controller = 0x7f090469;

    public static final int media_controller_1 = 0x7f09046a;

    public static final int menuProceed = 0x7f09046b;

    public static final int menu_apply = 0x7f09046c;

    public static final int menu_save = 0x7f09046d;

    public static final int motionRow = 0x7f09046e;

    public static final int motionSensitivity = 0x7f09046f;

    public static final int motionSensitivityLabel = 0x7f090470;

    public static final int motionSensitivityLayout = 0x7f090471;

    public static final int motionText = 0x7f090472;

    public static final int motionTimeoutLabel = 0x7f090473;

    public static final int motionTimeoutLayout = 0x7f090474;

    public static final int nameInput = 0x7f090475;

    public static final int new_password_input = 0x7f090476;

    public static final int news_card_container = 0x7f090477;

    public static final int news_placeholder_progress = 0x7f090478;

    public static final int news_progress = 0x7f090479;

    public static final int news_web_view = 0x7f09047a;

    public static final int notificationsSwitch = 0x7f09047b;

    public static final int object_list = 0x7f09047c;

    public static final int offTimeRow = 0x7f09047d;

    public static final int offTimeText = 0x7f09047e;

    public static final int onTimeRow = 0x7f09047f;

    public static final int onTimeText = 0x7f090480;

    public static final int options_layout = 0x7f090481;

    public static final int passwordInput = 0x7f090482;

    public static final int passwordShow = 0x7f090483;

    public static final int passwordToggle = 0x7f090484;

    public static final int password_length_indicator = 0x7f090485;

    public static final int password_match_indicator = 0x7f090486;

    public static final int perm_banners = 0x7f090487;

    public static final int permissions_banner = 0x7f090488;

    public static final int plan_selection = 0x7f090489;

    public static final int player_frame = 0x7f09048a;

    public static final int portInput = 0x7f09048b;

    public static final int progress_bar_notification = 0x7f09048c;

    public static final int progress_layout = 0x7f09048d;

    public static final int promo_btn_id = 0x7f09048e;

    public static final int promo_layout = 0x7f09048f;

    public static final int result = 0x7f090490;

    public static final int root_view = 0x7f090491;

    public static final int saveSwitch = 0x7f090492;

    public static final int save_fab = 0x7f090493;

    public static final int scheduleContainer = 0x7f090494;

    public static final int scheduleSwitch = 0x7f090495;

    public static final int scheduleSwitchRow = 0x7f090496;

    public static final int seekBarDawn = 0x7f090497;

    public static final int seekBarDusk = 0x7f090498;

    public static final int send_feedback_id = 0x7f090499;

    public static final int share_fab = 0x7f09049a;

    public static final int skipLogLinkBtnTV = 0x7f09049b;

    public static final int statusImage = 0x7f09049c;

    public static final int statusLabel = 0x7f09049d;

    public static final int summary = 0x7f09049e;

    public static final int swipe_containerevents = 0x7f09049f;

    public static final int swipe_layout = 0x7f0904a0;

    public static final int switch_notifications = 0x7f0904a1;

    public static final int termsInput = 0x7f0904a2;

    public static final int text_notifications_status_id = 0x7f0904a3;

    public static final int text_snooze_notif_id = 0x7f0904a4;

    public static final int thumbImg = 0x7f0904a5;

    public static final int time_date = 0x7f0904a6;

    public static final int toggle_password_text = 0x7f0904a7;

    public static final int toggle_password_visibility = 0x7f0904a8;

    public static final int toolbar_texture_view = 0x7f0904a9;

    public static final int top_divider = 0x7f0904aa;

    public static final int touch_listener = 0x7f0904ab;

    public static final int transcriptAsEvent = 0x7f0904ac;

    public static final int trial_box = 0x7f0904ad;

    public static final int trial_is_active = 0x7f0904ae;

    public static final int tv_accept_suggestion = 0x7f0904af;

    public static final int tv_error_text = 0x7f0904b0;

    public static final int tv_reject_suggestion = 0x7f0904b1;

    public static final int versionText = 0x7f0904b2;

    public static final int videoContainer = 0x7f0904b3;

    public static final int videoView = 0x7f0904b4;

    public static final int viewSwitcher = 0x7f0904b5;

    public static final int webview_presentation = 0x7f0904b6;

    public static final int weekdayScheduleView = 0x7f0904b7;

    public static final int weekendScheduleView = 0x7f0904b8;

    public static final int fragment_container_greetings = 0x7f0904b9;

    public static final int action_button = 0x7f0904ba;

    public static final int action_expand = 0x7f0904bb;

    public static final int action_layout = 0x7f0904bc;

    public static final int bottom_layout = 0x7f0904bd;

    public static final int button_load_more = 0x7f0904be;

    public static final int camera_name = 0x7f0904bf;

    public static final int doorbell_container = 0x7f0904c0;

    public static final int doorbell_thumbnail_frame = 0x7f0904c1;

    public static final int duration = 0x7f0904c2;

    public static final int label = 0x7f0904c3;

    public static final int label_container = 0x7f0904c4;

    public static final int overlay_view = 0x7f0904c5;

    public static final int recording_layout = 0x7f0904c6;

    public static final int recording_progress = 0x7f0904c7;

    public static final int thumbnail_container = 0x7f0904c8;

    public static final int thumbnail_frame = 0x7f0904c9;

    public static final int loginButton = 0x7f0904ca;

    public static final int allowLocationList = 0x7f0904cb;

    public static final int body_title_main = 0x7f0904cc;

    public static final int btnAdvance = 0x7f0904cd;

    public static final int button_have_problems = 0x7f0904ce;

    public static final int button_primary = 0x7f0904cf;

    public static final int button_secondary = 0x7f0904d0;

    public static final int camera_blank_camera_btn = 0x7f0904d1;

    public static final int companion_reset_btn = 0x7f0904d2;

    public static final int companion_understand_reset_btn = 0x7f0904d3;

    public static final int contentContainer = 0x7f0904d4;

    public static final int coupon_apply = 0x7f0904d5;

    public static final int coupon_code = 0x7f0904d6;

    public static final int coupon_success_details = 0x7f0904d7;

    public static final int coupon_success_subtitle_text = 0x7f0904d8;

    public static final int coupon_success_title_text = 0x7f0904d9;

    public static final int dawnSeekBar = 0x7f0904da;

    public static final int details_message = 0x7f0904db;

    public static final int details_subtitle = 0x7f0904dc;

    public static final int duskSeekBar = 0x7f0904dd;

    public static final int errorInfo = 0x7f0904de;

    public static final int flipper_info = 0x7f0904df;

    public static final int kuna_reset_btn = 0x7f0904e0;

    public static final int learn_more_btn = 0x7f0904e1;

    public static final int list_view = 0x7f0904e2;

    public static final int motionTimeoutItem = 0x7f0904e3;

    public static final int notifications_details = 0x7f0904e4;

    public static final int notifications_message = 0x7f0904e5;

    public static final int progress_bar = 0x7f0904e6;

    public static final int renew_credits_btn = 0x7f0904e7;

    public static final int secondaryContainer = 0x7f0904e8;

    public static final int settings_camera_profile = 0x7f0904e9;

    public static final int settings_camera_profile_text = 0x7f0904ea;

    public static final int settings_cellular_data_usage = 0x7f0904eb;

    public static final int settings_profile = 0x7f0904ec;

    public static final int settings_promo = 0x7f0904ed;

    public static final int settings_promo_container = 0x7f0904ee;

    public static final int settings_smart_phones = 0x7f0904ef;

    public static final int setup_default_camera_done = 0x7f0904f0;

    public static final int setup_default_camera_skip = 0x7f0904f1;

    public static final int setup_default_light_done = 0x7f0904f2;

    public static final int setup_default_light_skip = 0x7f0904f3;

    public static final int show_password = 0x7f0904f4;

    public static final int skipLocationList = 0x7f0904f5;

    public static final int switchSchedule = 0x7f0904f6;

    public static final int switchSchedule2 = 0x7f0904f7;

    public static final int test_camera_fail_button = 0x7f0904f8;

    public static final int test_camera_success_button = 0x7f0904f9;

    public static final int test_companion_icon = 0x7f0904fa;

    public static final int test_lights_instructions = 0x7f0904fb;

    public static final int textMotionTimeoutRight = 0x7f0904fc;

    public static final int textPrompt = 0x7f0904fd;

    public static final int textScheduleStatus = 0x7f0904fe;

    public static final int textTitle = 0x7f0904ff;

    public static final int text_body = 0x7f090500;

    public static final int text_title = 0x7f090501;

    public static final int topBlip = 0x7f090502;

    public static final int top_image = 0x7f090503;

    public static final int toucan_connecting_message = 0x7f090504;

    public static final int troubleshooting_companion_text = 0x7f090505;

    public static final int weekdayHelpBtn = 0x7f090506;

    public static final int weekendHelpBtn = 0x7f090507;

    public static final int wifi_password = 0x7f090508;

    public static final int wifi_ssid = 0x7f090509;

    public static final int brightnessContainer = 0x7f09050a;

    public static final int brightnessSeekBar = 0x7f09050b;

    public static final int card_layout = 0x7f09050c;

    public static final int controls_and_info = 0x7f09050d;

    public static final int doorbell_background = 0x7f09050e;

    public static final int doorbell_card = 0x7f09050f;

    public static final int doorbell_thumbnail = 0x7f090510;

    public static final int iconview = 0x7f090511;

    public static final int light_button = 0x7f090512;

    public static final int nameText = 0x7f090513;

    public static final int offlineButton = 0x7f090514;

    public static final int offlineContainer = 0x7f090515;

    public static final int offlineText = 0x7f090516;

    public static final int ownerText = 0x7f090517;

    public static final int refresh_button = 0x7f090518;

    public static final int thumbnail_View = 0x7f090519;

    public static final int deleteComment = 0x7f09051a;

    public static final int deleteConfirmContent = 0x7f09051b;

    public static final int deleteDeviceOtherChoice = 0x7f09051c;

    public static final int deviceName = 0x7f09051d;

    public static final int button_play = 0x7f09051e;

    public static final int button_record = 0x7f09051f;

    public static final int seek_bar = 0x7f090520;

    public static final int text_played = 0x7f090521;

    public static final int text_remaining = 0x7f090522;

    public static final int text_status = 0x7f090523;

    public static final int visualizerView = 0x7f090524;

    public static final int edit_password = 0x7f090525;

    public static final int ic_wifi = 0x7f090526;

    public static final int setup_container = 0x7f090527;

    public static final int setup_next = 0x7f090529;

    public static final int setup_progress = 0x7f09052a;

    public static final int setup_status = 0x7f09052b;

    public static final int text_subtitle = 0x7f09052c;

    public static final int removeSharedUser = 0x7f09052d;

    public static final int sharedUserEmail = 0x7f09052e;

    public static final int sharedUserName = 0x7f09052f;

    public static final int banner_webview = 0x7f090530;

    public static final int doneButton = 0x7f090531;

    public static final int btnGoBack = 0x7f090532;

    public static final int btnNext = 0x7f090533;

    public static final int descriptionText = 0x7f090534;

    public static final int button_add_msg = 0x7f090535;

    public static final int img_doorbell_type = 0x7f090536;

    public static final int layout_show_hide_msg = 0x7f090537;

    public static final int switch_show_hide = 0x7f090538;

    public static final int text_vistor_msg = 0x7f090539;

    public static final int txt_info = 0x7f09053a;

    public static final int contact_support = 0x7f09053b;

    public static final int description = 0x7f09053c;

    public static final int dummy = 0x7f09053d;

    public static final int go_premium = 0x7f09053e;

    public static final int linearLayout = 0x7f09053f;

    public static final int remind_me_later = 0x7f090540;
  }

  /**
   * Holds one integer ID per style resource. Each value follows the Android resource ID layout
   * 0xPPTTEEEE: package byte, type byte, then a 16-bit entry index. Every value here falls between
   * 0x7F120000 (2131886080) and 0x7F120270 (2131886688 + 4), so all share package 0x7F and type 0x12
   * and differ only in the entry index. Values must stay unique within this class, because the
   * framework resolves a style by this number alone, not by the field name.
   */
  public static final class style {
      /**
       * The lowest ID in the table, entry index 0: 2131886080 - 2131886080 = 0. Every other entry
       * index is counted from this base. For example, TextAppearance_AppCompat is 2131886332 -
       * 2131886080 = 252.
       */
      public static final int AVLoadingIndicatorView = 2131886080;
      public static final int AVLoadingIndicatorView_Large = 2131886081;
      public static final int AVLoadingIndicatorView_Small = 2131886082;
      /**
       * Because these are static final int fields with constant initializers, the Java compiler
       * copies the number into every class that reads the field instead of looking it up at run
       * time. If a value here changes, every referencing class has to be recompiled. Otherwise it
       * keeps the old number and can resolve to a different style or to none.
       */
      public static final int ActionBar = 2131886083;
      /**
       * Source order does not match ID order. ActionBarTheme (…086) sits above ActionBar_Dark (…084)
       * because the fields are sorted with '_' as the separator, while the IDs follow the dotted
       * resource names, where "ActionBar.Dark" sorts before "ActionBarTheme" ('.' is 0x2E and 'T' is
       * 0x54). Sorting the fields again by name does not change any value, so nothing should depend
       * on adjacent fields having adjacent IDs.
       */
      public static final int ActionBarTheme = 2131886086;
      public static final int ActionBarTheme_ActionBar_Text = 2131886087;
      public static final int ActionBarTheme_ActionBar_Text_Dark = 2131886088;
      /**
       * Numerically this comes before ActionBarTheme (…086): it is entry 4, and ActionBar_Gray is
       * entry 5.
       */
      public static final int ActionBar_Dark = 2131886084;
      public static final int ActionBar_Gray = 2131886085;
      public static final int AlertDialog_AppCompat = 2131886089;
      public static final int AlertDialog_AppCompat_Light = 2131886090;
      public static final int Animation_AppCompat_Dialog = 2131886091;
      public static final int Animation_AppCompat_DropDownUp = 2131886092;
      public static final int Animation_AppCompat_Tooltip = 2131886093;
      public static final int Animation_Design_BottomSheetDialog = 2131886094;
      public static final int Base_AlertDialog_AppCompat = 2131886095;
      public static final int Base_AlertDialog_AppCompat_Light = 2131886096;
      public static final int Base_Animation_AppCompat_Dialog = 2131886097;
      public static final int Base_Animation_AppCompat_DropDownUp = 2131886098;
      public static final int Base_Animation_AppCompat_Tooltip = 2131886099;
      public static final int Base_CardView = 2131886100;
      /**
       * This entry is index 22, one above Base_DialogWindowTitle_AppCompat (index 21) on the next
       * line, even though it is listed first. The difference comes from the same
       * dot-versus-underscore ordering.
       */
      public static final int Base_DialogWindowTitleBackground_AppCompat = 2131886102;
      public static final int Base_DialogWindowTitle_AppCompat = 2131886101;
      public static final int Base_TextAppearance_AppCompat = 2131886103;
      public static final int Base_TextAppearance_AppCompat_Body1 = 2131886104;
      public static final int Base_TextAppearance_AppCompat_Body2 = 2131886105;
      public static final int Base_TextAppearance_AppCompat_Button = 2131886106;
      public static final int Base_TextAppearance_AppCompat_Caption = 2131886107;
      public static final int Base_TextAppearance_AppCompat_Display1 = 2131886108;
      public static final int Base_TextAppearance_AppCompat_Display2 = 2131886109;
      public static final int Base_TextAppearance_AppCompat_Display3 = 2131886110;
      public static final int Base_TextAppearance_AppCompat_Display4 = 2131886111;
      public static final int Base_TextAppearance_AppCompat_Headline = 2131886112;
      public static final int Base_TextAppearance_AppCompat_Inverse = 2131886113;
      public static final int Base_TextAppearance_AppCompat_Large = 2131886114;
      public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131886115;
      public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886116;
      public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886117;
      public static final int Base_TextAppearance_AppCompat_Medium = 2131886118;
      public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131886119;
      public static final int Base_TextAppearance_AppCompat_Menu = 2131886120;
      public static final int Base_TextAppearance_AppCompat_SearchResult = 2131886121;
      public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131886122;
      public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131886123;
      public static final int Base_TextAppearance_AppCompat_Small = 2131886124;
      public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131886125;
      public static final int Base_TextAppearance_AppCompat_Subhead = 2131886126;
      public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131886127;
      public static final int Base_TextAppearance_AppCompat_Title = 2131886128;
      public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131886129;
      public static final int Base_TextAppearance_AppCompat_Tooltip = 2131886130;
      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886131;
      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886132;
      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886133;
      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886134;
      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886135;
      public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886136;
      public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886137;
      public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131886138;
      public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886139;
      public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131886140;
      public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131886141;
      public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131886142;
      public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886143;
      public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886144;
      public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886145;
      public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131886146;
      public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886147;
      public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886148;
      public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886149;
      public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886150;
      /**
       * The ThemeOverlay block (entries 102–110) is listed before the Theme block (entries 71–101)
       * but has higher IDs. Base_Theme_AppCompat below is 2131886151, which is entry 71.
       */
      public static final int Base_ThemeOverlay_AppCompat = 2131886182;
      public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131886183;
      public static final int Base_ThemeOverlay_AppCompat_Dark = 2131886184;
      public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131886185;
      public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131886186;
      public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131886187;
      public static final int Base_ThemeOverlay_AppCompat_Light = 2131886188;
      public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131886189;
      public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886190;
      public static final int Base_Theme_AppCompat = 2131886151;
      public static final int Base_Theme_AppCompat_CompactMenu = 2131886152;
      public static final int Base_Theme_AppCompat_Dialog = 2131886153;
      /**
       * DialogWhenLarge gets a higher entry (77) than the Dialog_* variants that follow it (74–76),
       * because "Dialog." sorts before "DialogWhenLarge" in the dotted names.
       */
      public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131886157;
      public static final int Base_Theme_AppCompat_Dialog_Alert = 2131886154;
      public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131886155;
      public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131886156;
      public static final int Base_Theme_AppCompat_Light = 2131886158;
      public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131886159;
      public static final int Base_Theme_AppCompat_Light_Dialog = 2131886160;
      public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131886164;
      public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131886161;
      public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131886162;
      public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131886163;
      public static final int Base_Theme_MaterialComponents = 2131886165;
      public static final int Base_Theme_MaterialComponents_Bridge = 2131886166;
      public static final int Base_Theme_MaterialComponents_CompactMenu = 2131886167;
      public static final int Base_Theme_MaterialComponents_Dialog = 2131886168;
      public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131886172;
      public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131886169;
      public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131886170;
      public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131886171;
      public static final int Base_Theme_MaterialComponents_Light = 2131886173;
      public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131886174;
      public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131886175;
      public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886176;
      public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131886177;
      public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131886181;
      public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131886178;
      public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131886179;
      public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131886180;
      /**
       * Entries carrying a platform level in their name (V14, V21, V22, V23, V26, V28, V7) are still
       * ordinary style IDs in the same type. The version tag is only part of the name, and choosing
       * between them happens through the resource system, not through this class.
       */
      public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131886198;
      public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886199;
      public static final int Base_V14_Theme_MaterialComponents = 2131886191;
      public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131886192;
      public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131886193;
      public static final int Base_V14_Theme_MaterialComponents_Light = 2131886194;
      public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131886195;
      public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886196;
      public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131886197;
      public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131886204;
      public static final int Base_V21_Theme_AppCompat = 2131886200;
      public static final int Base_V21_Theme_AppCompat_Dialog = 2131886201;
      public static final int Base_V21_Theme_AppCompat_Light = 2131886202;
      public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131886203;
      public static final int Base_V22_Theme_AppCompat = 2131886205;
      public static final int Base_V22_Theme_AppCompat_Light = 2131886206;
      public static final int Base_V23_Theme_AppCompat = 2131886207;
      public static final int Base_V23_Theme_AppCompat_Light = 2131886208;
      public static final int Base_V26_Theme_AppCompat = 2131886209;
      public static final int Base_V26_Theme_AppCompat_Light = 2131886210;
      public static final int Base_V26_Widget_AppCompat_Toolbar = 2131886211;
      public static final int Base_V28_Theme_AppCompat = 2131886212;
      public static final int Base_V28_Theme_AppCompat_Light = 2131886213;
      public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131886218;
      public static final int Base_V7_Theme_AppCompat = 2131886214;
      public static final int Base_V7_Theme_AppCompat_Dialog = 2131886215;
      public static final int Base_V7_Theme_AppCompat_Light = 2131886216;
      public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131886217;
      public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131886219;
      public static final int Base_V7_Widget_AppCompat_EditText = 2131886220;
      public static final int Base_V7_Widget_AppCompat_Toolbar = 2131886221;
      public static final int Base_Widget_AppCompat_ActionBar = 2131886222;
      public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131886223;
      public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131886224;
      public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131886225;
      public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131886226;
      public static final int Base_Widget_AppCompat_ActionButton = 2131886227;
      public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131886228;
      public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131886229;
      public static final int Base_Widget_AppCompat_ActionMode = 2131886230;
      public static final int Base_Widget_AppCompat_ActivityChooserView = 2131886231;
      public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131886232;
      public static final int Base_Widget_AppCompat_Button = 2131886233;
      /**
       * ButtonBar (entry 159) is listed after the Button_* variants but numbered after them too, at
       * 2131886239. The Button_* group runs from 2131886234 to 2131886238 with no gap.
       */
      public static final int Base_Widget_AppCompat_ButtonBar = 2131886239;
      public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131886240;
      public static final int Base_Widget_AppCompat_Button_Borderless = 2131886234;
      public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131886235;
      public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886236;
      public static final int Base_Widget_AppCompat_Button_Colored = 2131886237;
      public static final int Base_Widget_AppCompat_Button_Small = 2131886238;
      public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131886241;
      public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131886242;
      public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131886243;
      public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131886244;
      public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131886245;
      public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131886246;
      public static final int Base_Widget_AppCompat_EditText = 2131886247;
      public static final int Base_Widget_AppCompat_ImageButton = 2131886248;
      public static final int Base_Widget_AppCompat_Light_ActionBar = 2131886249;
      public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131886250;
      public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131886251;
      public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131886252;
      public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886253;
      public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131886254;
      public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131886255;
      public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131886256;
      public static final int Base_Widget_AppCompat_ListMenuView = 2131886257;
      public static final int Base_Widget_AppCompat_ListPopupWindow = 2131886258;
      public static final int Base_Widget_AppCompat_ListView = 2131886259;
      public static final int Base_Widget_AppCompat_ListView_DropDown = 2131886260;
      public static final int Base_Widget_AppCompat_ListView_Menu = 2131886261;
      public static final int Base_Widget_AppCompat_PopupMenu = 2131886262;
      public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131886263;
      public static final int Base_Widget_AppCompat_PopupWindow = 2131886264;
      public static final int Base_Widget_AppCompat_ProgressBar = 2131886265;
      public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131886266;
      public static final int Base_Widget_AppCompat_RatingBar = 2131886267;
      public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131886268;
      public static final int Base_Widget_AppCompat_RatingBar_Small = 2131886269;
      public static final int Base_Widget_AppCompat_SearchView = 2131886270;
      public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131886271;
      public static final int Base_Widget_AppCompat_SeekBar = 2131886272;
      public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131886273;
      public static final int Base_Widget_AppCompat_Spinner = 2131886274;
      public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131886275;
      public static final int Base_Widget_AppCompat_TextView = 2131886276;
      public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131886277;
      public static final int Base_Widget_AppCompat_Toolbar = 2131886278;
      public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131886279;
      public static final int Base_Widget_Design_TabLayout = 2131886280;
      public static final int Base_Widget_MaterialComponents_Chip = 2131886281;
      public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131886282;
      public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131886283;
      public static final int CardView = 2131886284;
      public static final int CardView_Dark = 2131886285;
      public static final int CardView_Light = 2131886286;
      public static final int DarkActionBarTheme = 2131886287;
      /**
       * These IDs are used directly as style references. Renaming the field alone does not change
       * which style the number points to.
       */
      public static final int ExoMediaButton = 2131886288;
      public static final int ExoMediaButton_FastForward = 2131886289;
      public static final int ExoMediaButton_Next = 2131886290;
      public static final int ExoMediaButton_Pause = 2131886291;
      public static final int ExoMediaButton_Play = 2131886292;
      public static final int ExoMediaButton_Previous = 2131886293;
      public static final int ExoMediaButton_Rewind = 2131886294;
      public static final int ExoMediaButton_Shuffle = 2131886295;
      /**
       * The run from here through Platform_* and RtlOverlay_* continues the same consecutive
       * numbering (216 onward). No entry index is skipped anywhere in the table.
       */
      public static final int PlacesAutocompleteErrorButtonText = 2131886296;
      public static final int PlacesAutocompleteErrorMessageText = 2131886297;
      public static final int PlacesAutocompleteThemeFullscreen = 2131886298;
      public static final int PlacesAutocompleteThemeOverlay = 2131886299;
      public static final int Platform_AppCompat = 2131886300;
      public static final int Platform_AppCompat_Light = 2131886301;
      public static final int Platform_MaterialComponents = 2131886302;
      public static final int Platform_MaterialComponents_Dialog = 2131886303;
      public static final int Platform_MaterialComponents_Light = 2131886304;
      public static final int Platform_MaterialComponents_Light_Dialog = 2131886305;
      public static final int Platform_ThemeOverlay_AppCompat = 2131886306;
      public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131886307;
      public static final int Platform_ThemeOverlay_AppCompat_Light = 2131886308;
      public static final int Platform_V21_AppCompat = 2131886309;
      public static final int Platform_V21_AppCompat_Light = 2131886310;
      public static final int Platform_V25_AppCompat = 2131886311;
      public static final int Platform_V25_AppCompat_Light = 2131886312;
      public static final int Platform_Widget_AppCompat_Spinner = 2131886313;
      public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131886314;
      public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131886315;
      public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131886316;
      public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131886317;
      public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131886318;
      public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131886319;
      public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131886320;
      public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131886321;
      public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131886322;
      /**
       * SearchView_MagIcon is entry 248 (2131886328), higher than the Search_DropDown entries below
       * it (243–247). In the dotted names, "Search." sorts before "SearchView".
       */
      public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131886328;
      public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131886323;
      public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131886324;
      public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131886325;
      public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131886326;
      public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131886327;
      public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131886329;
      public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131886330;
      public static final int SplashTheme = 2131886331;
      public static final int TextAppearance_AppCompat = 2131886332;
      public static final int TextAppearance_AppCompat_Body1 = 2131886333;
      public static final int TextAppearance_AppCompat_Body2 = 2131886334;
      public static final int TextAppearance_AppCompat_Button = 2131886335;
      public static final int TextAppearance_AppCompat_Caption = 2131886336;
      public static final int TextAppearance_AppCompat_Display1 = 2131886337;
      public static final int TextAppearance_AppCompat_Display2 = 2131886338;
      public static final int TextAppearance_AppCompat_Display3 = 2131886339;
      public static final int TextAppearance_AppCompat_Display4 = 2131886340;
      public static final int TextAppearance_AppCompat_Headline = 2131886341;
      public static final int TextAppearance_AppCompat_Inverse = 2131886342;
      public static final int TextAppearance_AppCompat_Large = 2131886343;
      public static final int TextAppearance_AppCompat_Large_Inverse = 2131886344;
      public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131886345;
      public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131886346;
      public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886347;
      public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886348;
      public static final int TextAppearance_AppCompat_Medium = 2131886349;
      public static final int TextAppearance_AppCompat_Medium_Inverse = 2131886350;
      public static final int TextAppearance_AppCompat_Menu = 2131886351;
      public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131886352;
      public static final int TextAppearance_AppCompat_SearchResult_Title = 2131886353;
      public static final int TextAppearance_AppCompat_Small = 2131886354;
      public static final int TextAppearance_AppCompat_Small_Inverse = 2131886355;
      public static final int TextAppearance_AppCompat_Subhead = 2131886356;
      public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131886357;
      public static final int TextAppearance_AppCompat_Title = 2131886358;
      public static final int TextAppearance_AppCompat_Title_Inverse = 2131886359;
      public static final int TextAppearance_AppCompat_Tooltip = 2131886360;
      public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886361;
      public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886362;
      public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886363;
      public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886364;
      public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886365;
      public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886366;
      public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131886367;
      public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886368;
      public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131886369;
      public static final int TextAppearance_AppCompat_Widget_Button = 2131886370;
      public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886371;
      public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131886372;
      public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131886373;
      public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131886374;
      public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886375;
      public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886376;
      public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886377;
      public static final int TextAppearance_AppCompat_Widget_Switch = 2131886378;
      public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886379;
      public static final int TextAppearance_Compat_Notification = 2131886380;
      public static final int TextAppearance_Compat_Notification_Info = 2131886381;
      public static final int TextAppearance_Compat_Notification_Info_Media = 2131886382;
      public static final int TextAppearance_Compat_Notification_Line2 = 2131886383;
      public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886384;
      public static final int TextAppearance_Compat_Notification_Media = 2131886385;
      public static final int TextAppearance_Compat_Notification_Time = 2131886386;
      public static final int TextAppearance_Compat_Notification_Time_Media = 2131886387;
      public static final int TextAppearance_Compat_Notification_Title = 2131886388;
      public static final int TextAppearance_Compat_Notification_Title_Media = 2131886389;
      public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131886390;
      public static final int TextAppearance_Design_Counter = 2131886391;
      public static final int TextAppearance_Design_Counter_Overflow = 2131886392;
      public static final int TextAppearance_Design_Error = 2131886393;
      public static final int TextAppearance_Design_HelperText = 2131886394;
      public static final int TextAppearance_Design_Hint = 2131886395;
      public static final int TextAppearance_Design_Snackbar_Message = 2131886396;
      public static final int TextAppearance_Design_Tab = 2131886397;
      public static final int TextAppearance_MaterialComponents_Body1 = 2131886398;
      public static final int TextAppearance_MaterialComponents_Body2 = 2131886399;
      public static final int TextAppearance_MaterialComponents_Button = 2131886400;
      public static final int TextAppearance_MaterialComponents_Caption = 2131886401;
      public static final int TextAppearance_MaterialComponents_Chip = 2131886402;
      public static final int TextAppearance_MaterialComponents_Headline1 = 2131886403;
      public static final int TextAppearance_MaterialComponents_Headline2 = 2131886404;
      public static final int TextAppearance_MaterialComponents_Headline3 = 2131886405;
      public static final int TextAppearance_MaterialComponents_Headline4 = 2131886406;
      public static final int TextAppearance_MaterialComponents_Headline5 = 2131886407;
      public static final int TextAppearance_MaterialComponents_Headline6 = 2131886408;
      public static final int TextAppearance_MaterialComponents_Overline = 2131886409;
      public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131886410;
      public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131886411;
      public static final int TextAppearance_MaterialComponents_Tab = 2131886412;
      public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886413;
      public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886414;
      public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886415;
      /**
       * ThemeOverlay_* again carries higher IDs (385–405) than the Theme_* fields listed after it
       * (336–384), for the same reason as the Base block.
       */
      public static final int ThemeOverlay_AppCompat = 2131886465;
      public static final int ThemeOverlay_AppCompat_ActionBar = 2131886466;
      public static final int ThemeOverlay_AppCompat_Dark = 2131886467;
      public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131886468;
      public static final int ThemeOverlay_AppCompat_DayNight = 2131886469;
      public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131886470;
      public static final int ThemeOverlay_AppCompat_Dialog = 2131886471;
      public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131886472;
      public static final int ThemeOverlay_AppCompat_Light = 2131886473;
      public static final int ThemeOverlay_MaterialComponents = 2131886474;
      public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131886475;
      public static final int ThemeOverlay_MaterialComponents_Dark = 2131886476;
      public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131886477;
      public static final int ThemeOverlay_MaterialComponents_Dialog = 2131886478;
      public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886479;
      public static final int ThemeOverlay_MaterialComponents_Light = 2131886480;
      public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131886481;
      public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131886482;
      public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131886483;
      public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131886484;
      public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131886485;
      /**
       * Theme_AppCompat is 2131886416, entry 336, which directly follows
       * TextAppearance_Widget_AppCompat_Toolbar_Title (entry 335).
       */
      public static final int Theme_AppCompat = 2131886416;
      public static final int Theme_AppCompat_CompactMenu = 2131886417;
      public static final int Theme_AppCompat_DayNight = 2131886418;
      public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131886419;
      public static final int Theme_AppCompat_DayNight_Dialog = 2131886420;
      public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131886423;
      public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131886421;
      public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131886422;
      public static final int Theme_AppCompat_DayNight_NoActionBar = 2131886424;
      public static final int Theme_AppCompat_Dialog = 2131886425;
      public static final int Theme_AppCompat_DialogWhenLarge = 2131886428;
      public static final int Theme_AppCompat_Dialog_Alert = 2131886426;
      public static final int Theme_AppCompat_Dialog_MinWidth = 2131886427;
      public static final int Theme_AppCompat_Empty = 2131886429;
      public static final int Theme_AppCompat_Light = 2131886430;
      public static final int Theme_AppCompat_Light_DarkActionBar = 2131886431;
      public static final int Theme_AppCompat_Light_Dialog = 2131886432;
      public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131886435;
      public static final int Theme_AppCompat_Light_Dialog_Alert = 2131886433;
      public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131886434;
      public static final int Theme_AppCompat_Light_NoActionBar = 2131886436;
      public static final int Theme_AppCompat_NoActionBar = 2131886437;
      public static final int Theme_Design = 2131886438;
      public static final int Theme_Design_BottomSheetDialog = 2131886439;
      public static final int Theme_Design_Light = 2131886440;
      public static final int Theme_Design_Light_BottomSheetDialog = 2131886441;
      public static final int Theme_Design_Light_NoActionBar = 2131886442;
      public static final int Theme_Design_NoActionBar = 2131886443;
      public static final int Theme_MaterialComponents = 2131886444;
      public static final int Theme_MaterialComponents_BottomSheetDialog = 2131886445;
      public static final int Theme_MaterialComponents_Bridge = 2131886446;
      public static final int Theme_MaterialComponents_CompactMenu = 2131886447;
      public static final int Theme_MaterialComponents_Dialog = 2131886448;
      public static final int Theme_MaterialComponents_DialogWhenLarge = 2131886451;
      public static final int Theme_MaterialComponents_Dialog_Alert = 2131886449;
      public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131886450;
      public static final int Theme_MaterialComponents_Light = 2131886452;
      public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131886453;
      public static final int Theme_MaterialComponents_Light_Bridge = 2131886454;
      public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131886455;
      public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886456;
      public static final int Theme_MaterialComponents_Light_Dialog = 2131886457;
      public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131886460;
      public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131886458;
      public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131886459;
      public static final int Theme_MaterialComponents_Light_NoActionBar = 2131886461;
      public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131886462;
      public static final int Theme_MaterialComponents_NoActionBar = 2131886463;
      public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131886464;
      /**
       * Widget_AppCompat_ActionBar resumes at entry 406, immediately after the last ThemeOverlay
       * entry (405). The ordering by dotted name is therefore continuous across the two blocks even
       * though the source listing is not.
       */
      public static final int Widget_AppCompat_ActionBar = 2131886486;
      public static final int Widget_AppCompat_ActionBar_Solid = 2131886487;
      public static final int Widget_AppCompat_ActionBar_TabBar = 2131886488;
      public static final int Widget_AppCompat_ActionBar_TabText = 2131886489;
      public static final int Widget_AppCompat_ActionBar_TabView = 2131886490;
      public static final int Widget_AppCompat_ActionButton = 2131886491;
      public static final int Widget_AppCompat_ActionButton_CloseMode = 2131886492;
      public static final int Widget_AppCompat_ActionButton_Overflow = 2131886493;
      public static final int Widget_AppCompat_ActionMode = 2131886494;
      public static final int Widget_AppCompat_ActivityChooserView = 2131886495;
      public static final int Widget_AppCompat_AutoCompleteTextView = 2131886496;
      public static final int Widget_AppCompat_Button = 2131886497;
      public static final int Widget_AppCompat_ButtonBar = 2131886503;
      public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131886504;
      public static final int Widget_AppCompat_Button_Borderless = 2131886498;
      public static final int Widget_AppCompat_Button_Borderless_Colored = 2131886499;
      public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886500;
      public static final int Widget_AppCompat_Button_Colored = 2131886501;
      public static final int Widget_AppCompat_Button_Small = 2131886502;
      public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131886505;
      public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131886506;
      public static final int Widget_AppCompat_CompoundButton_Switch = 2131886507;
      public static final int Widget_AppCompat_DrawerArrowToggle = 2131886508;
      public static final int Widget_AppCompat_DropDownItem_Spinner = 2131886509;
      public static final int Widget_AppCompat_EditText = 2131886510;
      public static final int Widget_AppCompat_ImageButton = 2131886511;
      public static final int Widget_AppCompat_Light_ActionBar = 2131886512;
      public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131886513;
      public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131886514;
      public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131886515;
      public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131886516;
      public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131886517;
      public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886518;
      public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131886519;
      public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131886520;
      public static final int Widget_AppCompat_Light_ActionButton = 2131886521;
      public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131886522;
      public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131886523;
      public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131886524;
      public static final int Widget_AppCompat_Light_ActivityChooserView = 2131886525;
      public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131886526;
      public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131886527;
      public static final int Widget_AppCompat_Light_ListPopupWindow = 2131886528;
      public static final int Widget_AppCompat_Light_ListView_DropDown = 2131886529;
      public static final int Widget_AppCompat_Light_PopupMenu = 2131886530;
      public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131886531;
      public static final int Widget_AppCompat_Light_SearchView = 2131886532;
      public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131886533;
      public static final int Widget_AppCompat_ListMenuView = 2131886534;
      public static final int Widget_AppCompat_ListPopupWindow = 2131886535;
      public static final int Widget_AppCompat_ListView = 2131886536;
      public static final int Widget_AppCompat_ListView_DropDown = 2131886537;
      public static final int Widget_AppCompat_ListView_Menu = 2131886538;
      public static final int Widget_AppCompat_PopupMenu = 2131886539;
      public static final int Widget_AppCompat_PopupMenu_Overflow = 2131886540;
      public static final int Widget_AppCompat_PopupWindow = 2131886541;
      public static final int Widget_AppCompat_ProgressBar = 2131886542;
      public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131886543;
      public static final int Widget_AppCompat_RatingBar = 2131886544;
      public static final int Widget_AppCompat_RatingBar_Indicator = 2131886545;
      public static final int Widget_AppCompat_RatingBar_Small = 2131886546;
      public static final int Widget_AppCompat_SearchView = 2131886547;
      public static final int Widget_AppCompat_SearchView_ActionBar = 2131886548;
      public static final int Widget_AppCompat_SeekBar = 2131886549;
      public static final int Widget_AppCompat_SeekBar_Discrete = 2131886550;
      public static final int Widget_AppCompat_Spinner = 2131886551;
      public static final int Widget_AppCompat_Spinner_DropDown = 2131886552;
      public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131886553;
      public static final int Widget_AppCompat_Spinner_Underlined = 2131886554;
      public static final int Widget_AppCompat_TextView = 2131886555;
      public static final int Widget_AppCompat_TextView_SpinnerItem = 2131886556;
      public static final int Widget_AppCompat_Toolbar = 2131886557;
      public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131886558;
      public static final int Widget_Compat_NotificationActionContainer = 2131886559;
      public static final int Widget_Compat_NotificationActionText = 2131886560;
      public static final int Widget_Design_AppBarLayout = 2131886561;
      public static final int Widget_Design_BottomNavigationView = 2131886562;
      public static final int Widget_Design_BottomSheet_Modal = 2131886563;
      public static final int Widget_Design_CollapsingToolbar = 2131886564;
      public static final int Widget_Design_FloatingActionButton = 2131886565;
      public static final int Widget_Design_NavigationView = 2131886566;
      public static final int Widget_Design_ScrimInsetsFrameLayout = 2131886567;
      public static final int Widget_Design_Snackbar = 2131886568;
      public static final int Widget_Design_TabLayout = 2131886569;
      public static final int Widget_Design_TextInputLayout = 2131886570;
      public static final int Widget_MaterialComponents_BottomAppBar = 2131886571;
      public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131886572;
      public static final int Widget_MaterialComponents_BottomNavigationView = 2131886573;
      public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131886574;
      public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131886575;
      public static final int Widget_MaterialComponents_Button = 2131886576;
      public static final int Widget_MaterialComponents_Button_Icon = 2131886577;
      public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131886578;
      public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131886579;
      public static final int Widget_MaterialComponents_Button_TextButton = 2131886580;
      public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131886581;
      public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131886582;
      public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131886583;
      public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131886584;
      public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131886585;
      public static final int Widget_MaterialComponents_CardView = 2131886586;
      public static final int Widget_MaterialComponents_ChipGroup = 2131886591;
      public static final int Widget_MaterialComponents_Chip_Action = 2131886587;
      public static final int Widget_MaterialComponents_Chip_Choice = 2131886588;
      public static final int Widget_MaterialComponents_Chip_Entry = 2131886589;
      public static final int Widget_MaterialComponents_Chip_Filter = 2131886590;
      public static final int Widget_MaterialComponents_FloatingActionButton = 2131886592;
      public static final int Widget_MaterialComponents_NavigationView = 2131886593;
      public static final int Widget_MaterialComponents_Snackbar = 2131886594;
      public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131886595;
      public static final int Widget_MaterialComponents_TabLayout = 2131886596;
      public static final int Widget_MaterialComponents_TabLayout_Colored = 2131886597;
      public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131886598;
      public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131886599;
      public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131886600;
      public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131886601;
      public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131886602;
      public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131886603;
      public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131886604;
      public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131886605;
      public static final int Widget_MaterialComponents_Toolbar = 2131886606;
      public static final int Widget_Support_CoordinatorLayout = 2131886607;
      public static final int Widget_TabWidget = 2131886608;
      /**
       * The lowercase names from here on sort after every capitalized name, so they take the highest
       * entry indices (529 and up). Adding a new style name that sorts earlier would shift every ID
       * after it.
       */
      public static final int actionBack = 2131886609;
      public static final int actionMore = 2131886610;
      public static final int blueButton = 2131886611;
      public static final int borderlessButton = 2131886612;
      public static final int borderlessCustomButton = 2131886613;
      public static final int buttonAccountSettings = 2131886614;
      public static final int buttonBlue = 2131886615;
      public static final int buttonStyle = 2131886616;
      public static final int buttonTransparent = 2131886617;
      public static final int buttonWhite = 2131886618;
      public static final int compatButton = 2131886619;
      public static final int contentColumnNarrow = 2131886620;
      public static final int curvedBlue = 2131886621;
      public static final int deleteDeviceButtonView = 2131886622;
      public static final int deleteDeviceChooseReason = 2131886623;
      public static final int deleteDeviceSubTitleView = 2131886624;
      public static final int deleteDeviceTitleView = 2131886625;
      public static final int dialogAlertTheme = 2131886626;
      public static final int dialogEditText = 2131886627;
      public static final int dialogSelectMessage = 2131886628;
      public static final int editTextNoFullScreenKeyboard = 2131886629;
      public static final int emailViewRegisterActivity = 2131886630;
      public static final int expandedArrowImage = 2131886631;
      public static final int expandedBulletsView = 2131886632;
      public static final int expandedHighlightedView = 2131886633;
      public static final int expandedView = 2131886634;
      public static final int floatingButton = 2131886635;
      public static final int floatingButtonMini = 2131886636;
      public static final int forgotPassword = 2131886637;
      public static final int greyDivider = 2131886638;
      public static final int greyDividerForCheckBoxesWithMargin = 2131886639;
      public static final int greyDividerLight = 2131886640;
      public static final int greyDividerLightWithMargin = 2131886641;
      public static final int greyDividerRecordings = 2131886642;
      public static final int inputLocation = 2131886643;
      public static final int inputSettings = 2131886644;
      public static final int inputWrapper = 2131886645;
      public static final int listItem = 2131886646;
      public static final int listViewItemLeft = 2131886647;
      public static final int liveFloatingButton = 2131886648;
      public static final int liveViewItemLeft = 2131886649;
      public static final int logoColumn = 2131886650;
      public static final int mainFloatingButton = 2131886651;
      public static final int nestedContentColumnNarrow = 2131886652;
      public static final int nestedListSelectedViewItem = 2131886653;
      public static final int referAFriendButtonView = 2131886654;
      public static final int referAFriendButtonViewWithNoMargins = 2131886655;
      public static final int referAFriendSubTextViewWith = 2131886656;
      public static final int secondCameraRecording = 2131886657;
      public static final int settingsCard = 2131886658;
      public static final int setupSubTitleWithBottomPadding = 2131886659;
      public static final int setupTitleWithTopBottomPadding = 2131886660;
      public static final int sideColumnNarrow = 2131886661;
      public static final int stickyListHeadersListViewStyle = 2131886662;
      public static final int termsAndConditionStyle = 2131886663;
      public static final int termsAndConditionTextViewStyle = 2131886664;
      public static final int text = 2131886665;
      public static final int textHeader = 2131886666;
      public static final int textLarge = 2131886667;
      public static final int textLarger = 2131886668;
      public static final int textMedium = 2131886669;
      public static final int textMediumBlack = 2131886670;
      public static final int textMediumBlue = 2131886671;
      public static final int textMediumDivider = 2131886672;
      public static final int textMediumRed = 2131886673;
      public static final int textMediumRegular = 2131886674;
      public static final int textMediumRegularBlack = 2131886675;
      public static final int textSectionButtonDeleteHeader = 2131886676;
      public static final int textSectionFooterWrapper = 2131886677;
      public static final int textSectionHeader = 2131886678;
      public static final int textSectionHeaderExpandableWrapper = 2131886679;
      public static final int textSectionHeaderWrapper = 2131886680;
      public static final int textSmall = 2131886681;
      public static final int textSmallBlack = 2131886682;
      public static final int textSmallBlue = 2131886683;
      public static final int textSmaller = 2131886684;
      public static final int textSmallest = 2131886685;
      public static final int textSubHeader = 2131886686;
      public static final int textViewStyle = 2131886687;
      /**
       * v2 is entry 608 (2131886688). The v2_* fields listed at the end hold 609–611, below
       * v2GreyDivider (612), because "v2." sorts before "v2G" in the dotted names.
       */
      public static final int v2 = 2131886688;
      public static final int v2GreyDivider = 2131886692;
      public static final int v2GreyDivider2 = 2131886693;
      public static final int v2textHeader = 2131886694;
      public static final int v2textSectionHeader = 2131886695;
      public static final int v2_Blue = 2131886689;
      public static final int v2_Gray = 2131886690;
      /**
       * This is the highest ID in the table at 2131886691, entry 611. The last field listed is not
       * always the largest value, since v2textSectionHeader above is 2131886695, entry 615.
       */
      public static final int v2_NoTitle = 2131886691;

      /**
       * A private constructor with no other constructor means this holder of constants can never be
       * instantiated. All access goes through the static fields.
       */
      private style() {
      }

    public static final int TealLabel = 0x7f120268;

    public static final int SetupActivityTheme = 0x7f120269;
  }

  public static final class array {

    private array() {}

    public static final int motion_arrays = 0x7f0e0005;

    public static final int snooze_values = 0x7f0e0006;

    public static final int cityNameChoices = 0x7f0e0007;
  }

  public static final class color {

    private color() {}

    public static final int black45 = 0x7f06023e;

    public static final int teal = 0x7f06023f;

    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060240;

    public static final int accentColor = 0x7f060241;

    public static final int colorPrimary = 0x7f060242;

    public static final int primaryColor = 0x7f060243;

    public static final int textColorPrimary = 0x7f060244;

    public static final int live_menu_open = 0x7f060026;

    public static final int live_card_playing = 0x7f06022f;

    public static final int live_menu_icon = 0x7f060230;

    public static final int live_card_loading = 0x7f06023c;

    public static final int live_menu_closed = 0x7f06023d;

    public static final int colorBlueAccent = 0x7f060245;

    public static final int colorGreen = 0x7f060246;

    public static final int colorGreenAccent = 0x7f060247;

    public static final int colorGrey = 0x7f060248;

    public static final int colorGreyLight = 0x7f060249;

    public static final int colorOrange = 0x7f06024a;

    public static final int colorRed = 0x7f06024b;

    public static final int listFooter = 0x7f06024c;

    public static final int notification_accent = 0x7f060030;

    public static final int linkBlue = 0x7f06002c;

    public static final int deviceOnlineGreen = 0x7f060067;

    public static final int firmwareUpdatingBlue = 0x7f06006f;

    public static final int emailErrorRed = 0x7f060214;

    public static final int statusRed = 0x7f060216;

    public static final int toolbarIconWhite = 0x7f060229;

    public static final int sightConfidenceBar = 0x7f060237;

    public static final int passwordToggleLabel = 0x7f060232;
  }

  public static final class dimen {

    private dimen() {}

    public static final int recording_reason_stroke = 0x7f070116;

    public static final int camera_card_base_margin = 0x7f070117;

    public static final int recording_thumb_margin = 0x7f070053;

    public static final int recording_spacing = 0x7f070058;

    public static final int recording_corner_radius = 0x7f070114;

    public static final int recording_card_margin = 0x7f070115;

    public static final int live_controls_margin = 0x7f0700b8;
  }

  public static final class drawable {

    private drawable() {}

    public static final int btn_gradient = 0x7f080397;

    public static final int btn_green = 0x7f080398;

    public static final int btn_red = 0x7f080399;

    public static final int cancel_icon = 0x7f08039a;

    public static final int companion_mesh = 0x7f08039b;

    public static final int divider = 0x7f08039c;

    public static final int error_icon = 0x7f08039d;

    public static final int gift_border = 0x7f08039e;

    public static final int ic_person_add = 0x7f08039f;

    public static final int ic_premium_subscriptions_tab_border = 0x7f0803a0;

    public static final int ic_subscriptions = 0x7f0803a1;

    public static final int ic_sync = 0x7f0803a2;

    public static final int icon_wizard_lighting = 0x7f0803a3;

    public static final int icon_wizard_mesh = 0x7f0803a4;

    public static final int progress_lights = 0x7f0803a5;

    public static final int timeline_active = 0x7f0803a6;

    public static final int companion_welcomed_test_off = 0x7f0803a7;

    public static final int companion_welcomed_test_on = 0x7f0803a8;

    public static final int dog_head = 0x7f0803a9;

    public static final int ic_blip_after_active = 0x7f0803aa;

    public static final int ic_blip_after_capacity = 0x7f0803ab;

    public static final int ic_blip_after_done = 0x7f0803ac;

    public static final int ic_launcher_white = 0x7f0803ad;

    public static final int kuna_logo_512 = 0x7f0803ae;

    public static final int kuna_logo_small = 0x7f0803af;

    public static final int pet_test_off = 0x7f0803b0;

    public static final int pet_test_on = 0x7f0803b1;

    public static final int bg_status_offline = 0x7f0803b2;

    public static final int bg_status_online = 0x7f0803b3;

    public static final int ic_lightbulb_outline_gray_24dp = 0x7f0803b4;

    public static final int ic_lightbulb_outline_white_24dp = 0x7f0803b5;

    public static final int placeholder_default = 0x7f0803b6;

    public static final int ic_done_dark_24dp = 0x7f0803b7;

    public static final int ic_pause_24dp = 0x7f0803b8;

    public static final int ic_play_dark_24dp = 0x7f0803b9;

    public static final int ic_record_24dp = 0x7f0803ba;

    public static final int ic_stop_recording_24dp = 0x7f0803bb;

    public static final int ic_recording_alarm = 0x7f080101;

    public static final int ic_recording_vehicle = 0x7f080105;

    public static final int ic_recording_person = 0x7f080128;

    public static final int ic_recording_manual = 0x7f080133;

    public static final int recording_thumb_placeholder = 0x7f08014f;

    public static final int ic_live_doorbell_mic = 0x7f080104;

    public static final int ic_live_menu_close = 0x7f080109;

    public static final int ic_live_light_on = 0x7f08011d;

    public static final int ic_live_light_off = 0x7f08011e;

    public static final int ic_live_menu = 0x7f080122;

    public static final int ic_wifi = 0x7f0803bc;

    public static final int ic_stat_push3 = 0x7f0803bd;

    public static final int ic_arrow_back = 0x7f08001b;

    public static final int ic_close = 0x7f0801b0;

    public static final int ic_email_valid = 0x7f080106;

    public static final int ic_email_clear = 0x7f080110;

    public static final int aoi_tile_off = 0x7f08006c;

    public static final int aoi_tile_on = 0x7f08006d;

    public static final int ic_help = 0x7f08015c;

    public static final int add_companions_title = 0x7f080042;

    public static final int add_companions_title_toucan = 0x7f080044;

    public static final int add_companions_loading = 0x7f08019e;

    public static final int companions_mesh_unreachable_title = 0x7f080173;

    public static final int companions_mesh_unreachable_message = 0x7f080172;

    public static final int companions_association_failed_title = 0x7f0800cb;

    public static final int companions_association_failed_message = 0x7f0800ca;

    public static final int companion_pair_title = 0x7f0801b2;

    public static final int companion_pair_message = 0x7f0801b1;

    public static final int companions_location_title = 0x7f0801eb;

    public static final int companions_location_message = 0x7f0801ea;

    public static final int companion_pairing_progress = 0x7f080045;

    public static final int companions_scan_device_toucan = 0x7f08031c;

    public static final int companions_scan_device = 0x7f0801c7;

    public static final int companions_not_found_title = 0x7f080177;

    public static final int companions_not_found_message = 0x7f080176;

    public static final int companion_pair_failed_toucan = 0x7f080178;

    public static final int companion_pair_failed = 0x7f080174;

    public static final int companions_load_failed_title = 0x7f080196;

    public static final int companion_added_title = 0x7f0800b0;

    public static final int companion_added_more_message = 0x7f0800af;

    public static final int companion_next = 0x7f080396;

    public static final int companion_skip = 0x7f080223;

    public static final int bluetooth_off_title = 0x7f080073;

    public static final int bluetooth_off_message = 0x7f080072;

    public static final int companion_fallback_name = 0x7f0800ad;

    public static final int companion_fallback_name_plural = 0x7f0800b8;

    public static final int companions_leave_message = 0x7f080325;

    public static final int companions_leave = 0x7f08015b;

    public static final int bellmech = 0x7f0803be;

    public static final int caution = 0x7f0803bf;

    public static final int currentchange = 0x7f0803c0;

    public static final int device_doorbell = 0x7f0803c1;

    public static final int device_floodlight = 0x7f0803c2;

    public static final int device_kuna = 0x7f0803c3;

    public static final int device_toucan = 0x7f0803c4;

    public static final int doorbell_mechanical_bell = 0x7f0803c5;

    public static final int illustration_transformer = 0x7f0803c6;

    public static final int installscrews = 0x7f0803c7;

    public static final int mechdoor = 0x7f0803c8;

    public static final int mechdoorbellopen = 0x7f0803c9;

    public static final int mechdoorbellvstransbell = 0x7f0803ca;

    public static final int nailtransdoor = 0x7f0803cb;

    public static final int onetransfomer = 0x7f0803cc;

    public static final int screwcheck = 0x7f0803cd;

    public static final int simplelogodone = 0x7f0803ce;

    public static final int termicdiagram = 0x7f0803cf;

    public static final int thermoic = 0x7f0803d0;

    public static final int toothbristlemechdoorbell = 0x7f0803d1;

    public static final int transbell = 0x7f0803d2;

    public static final int transbellopened = 0x7f0803d3;

    public static final int updownkuna = 0x7f0803d4;

    public static final int wiresconnect = 0x7f0803d5;

    public static final int wiresconnectnotconnect = 0x7f0803d6;

    public static final int wiresintoholes = 0x7f0803d7;

    public static final int wiresnotconnect = 0x7f0803d8;

    public static final int doorbell = 0x7f0803d9;

    public static final int bypass_power_off = 0x7f080090;

    public static final int bypass_find_wires = 0x7f080091;

    public static final int bypass_loosen_screws = 0x7f080092;

    public static final int bypass_chime_choice = 0x7f080093;

    public static final int bypass_digital_chime = 0x7f080095;

    public static final int bypass_tighten_mechanical = 0x7f080096;

    public static final int bypass_tighten_digital = 0x7f080097;

    public static final int bypass_done = 0x7f080098;

    public static final int bypass_intro = 0x7f080099;

    public static final int bypass_intro_parts = 0x7f08009a;

    public static final int doorbell_install_tools = 0x7f0800d4;

    public static final int install_warning = 0x7f0801ad;

    public static final int doorbell_install_intro = 0x7f0800d3;

    public static final int bypass_open_chime = 0x7f08019f;

    public static final int cancel_v1 = 0x7f080094;
  }

  public static final class layout {

    private layout() {}

    public static final int activity_doorbell = 0x7f0c00fa;

    public static final int activity_doorbell_press = 0x7f0c00fb;

    public static final int activity_get_help = 0x7f0c00fc;

    public static final int activity_light_settings = 0x7f0c00fd;

    public static final int activity_live = 0x7f0c00fe;

    public static final int activity_location = 0x7f0c00ff;

    public static final int activity_login = 0x7f0c0100;

    public static final int activity_main = 0x7f0c0101;

    public static final int activity_news_list = 0x7f0c0102;

    public static final int activity_news_presentation = 0x7f0c0103;

    public static final int activity_onboard = 0x7f0c0104;

    public static final int activity_play_recording = 0x7f0c0105;

    public static final int activity_premium_plans = 0x7f0c0106;

    public static final int activity_recording_reason = 0x7f0c0107;

    public static final int activity_share_camera = 0x7f0c0108;

    public static final int delete_recording_alert_dialog = 0x7f0c0109;

    public static final int email_input_form = 0x7f0c010a;

    public static final int fragment_companions_added = 0x7f0c010b;

    public static final int fragment_companions_found = 0x7f0c010c;

    public static final int fragment_log_link = 0x7f0c010d;

    public static final int fragment_notification = 0x7f0c010e;

    public static final int layout_alert_email = 0x7f0c010f;

    public static final int layout_date_dialog = 0x7f0c0110;

    public static final int layout_date_list_item = 0x7f0c0111;

    public static final int layout_delete_device_info = 0x7f0c0112;

    public static final int news_item = 0x7f0c0113;

    public static final int row_single_choice_dialog = 0x7f0c0114;

    public static final int select_dialog_item_material = 0x7f0c0115;

    public static final int spinner_dropdown_item = 0x7f0c0116;

    public static final int view_icon_seekbar = 0x7f0c0117;

    public static final int view_light_schedule = 0x7f0c0118;

    public static final int activity_welcome = 0x7f0c0119;

    public static final int fragment_camera_setup_light_settings = 0x7f0c011a;

    public static final int fragment_camera_setup_light_settings_interstitial = 0x7f0c011b;

    public static final int fragment_camera_setup_location = 0x7f0c011c;

    public static final int fragment_camera_setup_name = 0x7f0c011d;

    public static final int fragment_camera_setup_timezone = 0x7f0c011e;

    public static final int fragment_camera_setup_wifi = 0x7f0c011f;

    public static final int fragment_camera_setup_wifi_interstitial = 0x7f0c0120;

    public static final int fragment_settings = 0x7f0c0121;

    public static final int fragment_setup_coupon = 0x7f0c0122;

    public static final int fragment_setup_custom_wifi = 0x7f0c0123;

    public static final int fragment_setup_done = 0x7f0c0124;

    public static final int fragment_setup_greeting = 0x7f0c0125;

    public static final int fragment_setup_search = 0x7f0c0126;

    public static final int list_cell_sectioned_list_item_divider = 0x7f0c0127;

    public static final int list_header_icon = 0x7f0c0128;

    public static final int list_header_list = 0x7f0c0129;

    public static final int list_header_location_select = 0x7f0c012a;

    public static final int setup_default_camera_greeting = 0x7f0c012b;

    public static final int setup_default_camera_light_settings = 0x7f0c012c;

    public static final int test_companion = 0x7f0c012d;

    public static final int toucan_connecting = 0x7f0c012e;

    public static final int trial_expired = 0x7f0c012f;

    public static final int troubleshoot_companion = 0x7f0c0130;

    public static final int troubleshoot_kuna = 0x7f0c0131;

    public static final int activity_referral_link = 0x7f0c0132;

    public static final int camera_card = 0x7f0c0133;

    public static final int fragment_delete_device_confirm = 0x7f0c0134;

    public static final int fragment_delete_device_intro = 0x7f0c0135;

    public static final int fragment_delete_device_reason = 0x7f0c0136;

    public static final int fragment_delete_device_warning = 0x7f0c0137;

    public static final int fragment_greeting_recorder = 0x7f0c0138;

    public static final int fragment_recordings = 0x7f0c009a;

    public static final int item_recording = 0x7f0c0048;

    public static final int item_buy_plan = 0x7f0c00f9;

    public static final int activity_alerts = 0x7f0c0020;

    public static final int fragment_camera_live = 0x7f0c0098;

    public static final int item_live_greeting = 0x7f0c00c1;

    public static final int activity_custom_greetings = 0x7f0c0024;

    public static final int dialog_greeting_name = 0x7f0c006c;

    public static final int fragment_camera_list = 0x7f0c0083;

    public static final int activity_setup_camera = 0x7f0c0139;

    public static final int fragment_installation_password = 0x7f0c013a;

    public static final int list_header_title = 0x7f0c013c;

    public static final int activity_camera_filter = 0x7f0c0022;

    public static final int activity_delete_device = 0x7f0c0025;

    public static final int activity_device_health = 0x7f0c0027;

    public static final int view_email_input = 0x7f0c0078;

    public static final int list_item_wifi = 0x7f0c004c;

    public static final int activity_select_camera_info = 0x7f0c003b;

    public static final int activity_advanced_detection_settings = 0x7f0c001f;

    public static final int activity_area_of_interest = 0x7f0c0021;

    public static final int dialog_aoi_help = 0x7f0c004f;

    public static final int item_shared_user = 0x7f0c013d;

    public static final int activity_change_password = 0x7f0c0023;

    public static final int activity_account_information = 0x7f0c001c;

    public static final int activity_banner = 0x7f0c013e;

    public static final int toast_tooltip = 0x7f0c00f8;

    public static final int fragment_already_covered_camera_coupon = 0x7f0c013f;

    public static final int activity_add_new_device = 0x7f0c0140;

    public static final int activity_doorbell_install_tutorial = 0x7f0c0141;

    public static final int device_slide = 0x7f0c0142;

    public static final int fragment_doorbell_tutorial = 0x7f0c0143;

    public static final int fragment_camera_setup = 0x7f0c0144;

    public static final int fragment_setup_light_settings = 0x7f0c00a8;

    public static final int item_setup_timeout_choice = 0x7f0c00be;

    public static final int fragment_setup_ephemeral = 0x7f0c0145;
  }

  public static final class plurals {

    private plurals() {}

    public static final int frequency_minutes = 0x7f0f022c;

    public static final int message_companion_success = 0x7f0f022d;

    public static final int message_companion_success_without_mesh = 0x7f0f022e;

    public static final int recording_max_duration_minutes = 0x7f0f022f;

    public static final int new_recordings = 0x7f0f0009;

    public static final int device_offline_days = 0x7f0f0006;

    public static final int device_offline_hours = 0x7f0f0007;

    public static final int button_setup_secondary = 0x7f0f022b;

    public static final int add_companions_container = 0x7f0f0085;

    public static final int search_companion_button = 0x7f0f0210;

    public static final int search_companion_title = 0x7f0f0211;

    public static final int search_companion_help_row = 0x7f0f0212;

    public static final int search_companion_help = 0x7f0f0213;

    public static final int search_companion_image = 0x7f0f0155;

    public static final int button_setup_primary = 0x7f0f022a;

    public static final int setup_coupon_apply = 0x7f0f0220;

    public static final int setup_coupon_continue = 0x7f0f00b3;

    public static final int setup_coupon_problems = 0x7f0f01aa;

    public static final int setup_coupon_details = 0x7f0f0221;

    public static final int setup_coupon_success_help = 0x7f0f0223;

    public static final int setup_search_found = 0x7f0f020f;

    public static final int setup_timeout_minutes = 0x7f0f0008;
  }

  public static final class anim {

    private anim() {}

    public static final int fade_in = 0x7f040019;

    public static final int fade_out = 0x7f04001a;

    public static final int companion_slide_in_right = 0x7f040011;

    public static final int companion_slide_in_left = 0x7f040012;

    public static final int companion_slide_out_right = 0x7f040013;

    public static final int companion_slide_out_left = 0x7f040014;

    public static final int companion_open_exit = 0x7f040015;

    public static final int companion_close_enter = 0x7f040016;

    public static final int companion_open_enter = 0x7f040017;

    public static final int companion_close_exit = 0x7f040018;
  }

  public static final class raw {

    private raw() {}

    public static final int bulletin = 0x7f100011;

    public static final int twinkle = 0x7f100012;

    public static final int live_stream_config = 0x7f100010;

    public static final int spring = 0x7f100013;

    public static final int companion_light = 0x7f100001;

    public static final int toucan_socket = 0x7f10000a;
  }

  public static final class attr {

    private attr() {}

    public static final int checkPaddingBottom = 0x7f010000;

    public static final int checkPaddingLeft = 0x7f010001;

    public static final int checkPaddingRight = 0x7f010002;

    public static final int checkPaddingTop = 0x7f010003;

    public static final int emailPaddingBottom = 0x7f010004;

    public static final int emailPaddingEnd = 0x7f010005;

    public static final int emailPaddingLeft = 0x7f010006;

    public static final int emailPaddingRight = 0x7f010007;

    public static final int emailPaddingStart = 0x7f010008;

    public static final int emailPaddingTop = 0x7f010009;

    public static final int showAllDividers = 0x7f01000a;

    public static final int suggestionsEnabled = 0x7f01000b;

    public static final int showIconInstead = 0x7f01000c;

    public static final int leftIcon = 0x7f01000d;

    public static final int rightIcon = 0x7f01000e;
  }

  public static final class styleable {

    private styleable() {}

    public static final int[] EmailInputView = {
      attr.checkPaddingBottom,
      attr.checkPaddingLeft,
      attr.checkPaddingRight,
      attr.checkPaddingTop,
      attr.emailPaddingBottom,
      attr.emailPaddingEnd,
      attr.emailPaddingLeft,
      attr.emailPaddingRight,
      attr.emailPaddingStart,
      attr.emailPaddingTop,
      attr.showAllDividers,
      attr.suggestionsEnabled,
      attr.showIconInstead
    };

    public static final int[] IconSeekbarView = {
      attr.leftIcon,
      attr.rightIcon
    };
  }

  public static final class integer {

    private integer() {}

    public static final int recording_row_min_height = 0x7f0a0008;
  }

  public static final class menu {

    private menu() {}

    public static final int menu_recording = 0x7f0d0003;
  }

  public static final class drawable_v1 {

    private drawable_v1() {}

    public static final int ic_blip_timezone = 0x7f0200cf;

    public static final int search_companion_registered = 0x7f0200d1;
  }

  public static final class xml {

    private xml() {}

    public static final int list_footer_location = 0x7f0300ba;

    public static final int activity_add_companions = 0x7f03001c;

    public static final int fragment_search_companion = 0x7f030078;
  }
}
