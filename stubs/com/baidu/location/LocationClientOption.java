package com.baidu.location;

/** Stand-in for Baidu location's options. */
public class LocationClientOption {
    boolean needAddress;
    boolean openGps;
    String coorType;

    public void setIsNeedAddress(boolean needAddress) { this.needAddress = needAddress; }
    public void setOpenGps(boolean openGps) { this.openGps = openGps; }
    /**
     * LocationClient here never reads coorType, so the coordinates stay as the system gives them,
     * whereas the SDK converts them.
     */
    public void setCoorType(String coorType) { this.coorType = coorType; }
}
