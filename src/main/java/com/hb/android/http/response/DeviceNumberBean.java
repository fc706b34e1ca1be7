/*
 * Holds a list of device records, each with four string fields. The outer setter and every Device
 * setter return the changed object so that calls can be chained. The getter returns the stored
 * list itself, not a copy.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 *    desc   : 查询设备号
 */
public final class DeviceNumberBean {

    private List<Device> list;

    public List<Device> getList() {
        return list;
    }

    public DeviceNumberBean setList(List<Device> list) {
        this.list = list;
        return this;
    }

    /**
     * Static nested, so Device entries can be built without an outer bean. Their fields stay null
     * until set.
     */
    public static class Device {
        private String client;
        private String deviceId;
        private String deviceType;
        private String id;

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

        public Device setClient(String client) {
            this.client = client;
            return this;
        }

        public Device setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Device setDeviceType(String deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public Device setId(String id) {
            this.id = id;
            return this;
        }
    }
}
