package unnamed;

/**
 * 公共设备信息
 */
public interface DeviceInfo {

    /**
     * 当前程序是否运行在后台
     * @return true后台
     */
    boolean isBackgroundRunning();


    /**
     * The interface sets no null rule for either identifier.
     */
    String getAndroidId();


    String getSubscriberId();
}
