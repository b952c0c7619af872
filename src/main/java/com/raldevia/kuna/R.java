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
  }
}
