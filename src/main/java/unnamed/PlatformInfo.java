package unnamed;

public class PlatformInfo
{
	public static String platformName = "nokia_s3";
	
	public static String resourceDir = "/";
	
	public static boolean pluginAvailable = false;

	public static boolean imeiSupported = false;

	/**
	 * The order must match imeiPropertyVendor and the switch cases; the final null is index 5, the
	 * unknown vendor.
	 */
	private static final String[] vendorNames = new String[] {
		"SonyEricsson",
		"Samsung",
		"Nokia",
		"Motorola",
		"Siemens",
		null
	};
	
	private static int vendorIndex;
	
	private static String platformSuffix;
	private static String deviceName;
	private static String imei;
	
	private static final String[] imeiProperties = new String[] {
		"com.sonyericsson.imei", "com.samsung.imei", "com.nokia.mid.imei", "com.motorola.IMEI", "com.siemens.imei",
		"IMEI", "phone.imei"
	};
	
	/**
	 * Maps each imei property, by position, to its vendor index; the two generic properties map to
	 * unknown.
	 */
	private static final int[] imeiPropertyVendor = new int[] {
		0, 1, 2, 3, 4, 5, 5
	};
	// vendor idx: 0 SonyEricson, 1 Samsung, 2 Nokia, 3 Motorola, 4 Siemens, 5 Unknown


	protected static RowSource rowSource = null;
	protected static Bounded bounded = null;
	protected static LibraryStore libraryStore = null;

	public static void init() {

		rowSource = new NokiaNetworkInfo();
		bounded = new BatteryLevelReader();
		libraryStore = new DeviceLibraryStore();
		EventEntry.flushAll();
		
		// ----------------------------------------------------------------------
		// retrieve device imei and vendor name.
		// ----------------------------------------------------------------------
		vendorIndex = 5; // default is unknown vendor
		// The first property that is present sets both the imei and the vendor, so earlier entries
		// take precedence.
		for (int i = 0; (i<imeiProperties.length) && (imei==null); i++) {
			imei = System.getProperty(imeiProperties[i]);
			if (imei != null)
				vendorIndex = imeiPropertyVendor[i];
		}
		
		// ----------------------------------------------------------------------
		// retrieve device name and platform suffix.
		// ----------------------------------------------------------------------
		switch (vendorIndex) {
		case 0: {
			// SonyEricsson
			if (imei != null && imei.startsWith("IMEI ")) {
				imei = imei.substring(5,imei.length());
			}
			// This expects "SonyEricsson<model>/<suffix>". The name is built only when the prefix
			// matches, but the suffix is kept even if it does not.
			String platform = System.getProperty("microedition.platform");
			if (platform != null) {
				int len = vendorNames[0].length();
				int sep = platform.indexOf("/");
				if (sep != -1) {
					platformSuffix = platform.substring(sep+1, platform.length());
					// Throws if the platform text before the '/' is shorter than the vendor name.
					if (vendorNames[0].equalsIgnoreCase(platform.substring(0,len))) {
						String type = platform.substring(len,sep);
						deviceName = new StringBuffer(vendorNames[0]).append("_").append(type).append("_").append(platformSuffix).toString();
					}
				}
			}
		} break;
		
		case 1:
			detectSamsung();
			break;
			
		case 2: {
			// Nokia
			String platform = System.getProperty("microedition.platform");
			// Assumes the platform property is present and begins with the five-character "Nokia"
			// prefix.
			int sep = platform.indexOf("/");
			if (sep != -1) {
				platformSuffix = platform.substring(sep+1, platform.length());
				String type = platform.substring(5,sep);
				deviceName = new StringBuffer("Nokia_").append(type).append("_").append(platformSuffix).toString();
			}
		} break;
		
		default:
			// Unknown vendor
			platformSuffix = null;
			deviceName = null;
			break;
		}
		// ----------------------------------------------------------------------
		// Device specific repairs
		// ----------------------------------------------------------------------
		if (vendorIndex == 0) {
			// SonyEricsson
			FeatureFlags.putString("player.volume", "100");
		}
	}
	
	
	/** Specific Samsung device name discovery method */
	private static void detectSamsung() {
		String platform = System.getProperty("microedition.platform");
		if (platform != null) {
			int sep = platform.indexOf("/");
			if (sep != -1) {
				String type = platform.substring(0, sep);
				// keep only the part after the last '-', e.g. GT-I8888 becomes I8888
				int idx = 0;
				while ((idx = type.indexOf("-"))!=-1) {
					type = type.substring(idx+1);
				}
									
				// drop leading suffix characters that repeat the model name
				StringBuffer platformStr = new StringBuffer(platform.substring(sep+1, platform.length()));
				// Deletes leading suffix characters for as long as they match the model in order;
				// an empty suffix would throw on charAt(0).
				for (int i=0; i<type.length(); i++) {
					if (platformStr.charAt(0)==type.charAt(i))
						platformStr.deleteCharAt(0);
					else
						break;
				}
				platformSuffix = platformStr.toString();
				deviceName = new StringBuffer(vendorNames[1]).append("_").append(type).append("_").append(platformSuffix).toString();
				return;
			}
		}
	}
	
	public static void release() {
		EventEntry.flushRecords();
	}

	//---------------------------------------------------------------------------------
	//---------------------------------------------------------------------------------
	//					 Accessors: getDeviceModel, getDeviceId, getDeviceVendor, getNoValue
	//---------------------------------------------------------------------------------
	//---------------------------------------------------------------------------------

	/** Returns the device name built from vendor, model and platform suffix.
	 * @return device full name, or null if unknown
	 */
	public static /*pure*/ String getDeviceModel() {
		return deviceName;
	}
	
	/** Returns IMEI code for device that provide API for it. <br>
	 * @return null if IMEI is not available
	 */
	public static /*pure*/ String getDeviceId() {
		return imei;
	}
	
	/**
	 * @return the vendor name for the current device, or null for an unknown vendor.
	 */
	public static /*pure*/ String getDeviceVendor() {
		// Gives null for an unknown vendor through the array's last entry.
		return vendorNames[vendorIndex];
	}
	
	/**
	 * @return the placeholder used for missing values.
	 */
	public static /*pure*/ String getNoValue() {		
		String noValue = "";
		return noValue;
	}
	
}
