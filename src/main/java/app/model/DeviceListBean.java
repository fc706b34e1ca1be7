/*
 * Wraps a list of device entries, each with four string fields. Every setter, on the list holder
 * and on the entry, returns its own object, so values can be chained, e.g. new
 * DeviceInfo().setId(a).setDeviceId(b).
 */
package app.model;

import java.util.List;

public final class DeviceListBean {
    private List<DeviceInfo> list;

    public List<DeviceInfo> getList() {
        return list;
    }

    /**
     * Keeps the passed list itself, not a copy, so edits to that list stay visible through
     * getList.
     */
    public DeviceListBean setList(List<DeviceInfo> list) {
        this.list = list;
        return this;
    }

    public static class DeviceInfo{
        private String client ;
        private String deviceId ;
        private String deviceType ;
        private String id ;

        public String getClient() {
            return client;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getId() {
            return id;
        }

        public DeviceInfo setClient(String client) {
            this.client = client;
            return this;
        }

        public DeviceInfo setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public DeviceInfo setDeviceType(String deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public DeviceInfo setId(String id) {
            this.id = id;
            return this;
        }
    }
}
