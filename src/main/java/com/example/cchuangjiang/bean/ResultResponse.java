/*
 * Mirrors a nested response shape: ResultResponse holds a message and a ResultData, which holds a
 * province, a total count and a CityList, whose list holds PortInfo entries with counts,
 * coordinates and a port name. The classes are plain getter and setter holders with no Parcel or
 * parsing code. Each nesting level can be null until set, so callers walking result, citylist and
 * list must check each step.
 */
package com.example.cchuangjiang.bean;

import java.util.List;

public class ResultResponse {
    private String message;
    private ResultData result;

    public String getMessage() {
        return message;
    }

    public ResultData getResult() {
        return result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultData result) {
        this.result = result;
    }

    public static class ResultData {
        /**
         * Null until setCitylist is called; totalcount is stored independently and is not derived
         * from the CityList.
         */
        private CityList citylist;
        private String province;
        private int totalcount;

        public CityList getCitylist() {
            return citylist;
        }

        public String getProvince() {
            return province;
        }

        public int getTotalcount() {
            return totalcount;
        }

        public void setCitylist(CityList citylist) {
            this.citylist = citylist;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setTotalcount(int totalcount) {
            this.totalcount = totalcount;
        }

        public static class CityList {
            /**
             * count and list are set separately, so count need not equal list.size(), and list
             * itself may be null.
             */
            private int count;
            private String message;
            private List<PortInfo> list;

            public int getCount() {
                return count;
            }

            public List<PortInfo> getList() {
                return list;
            }

            public String getMessage() {
                return message;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setList(List<PortInfo> list) {
                this.list = list;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public static class PortInfo {
                private int kccount;
                private int hwcount;
                private int dest_hwcount;
                /**
                 * The coordinates are doubles that default to 0.0 when not set, which is itself a
                 * real map position rather than a missing-value marker.
                 */
                private double latitude;
                private double longitude;
                private String portname;

                /**
                 * Leaves every count at 0, both coordinates at 0.0 and portname null, for code
                 * that builds an empty instance and fills it through setters.
                 */
                public PortInfo() {
                }

                public int getDest_hwcount() {
                    return dest_hwcount;
                }

                public int getHwcount() {
                    return hwcount;
                }

                public int getKccount() {
                    return kccount;
                }

                public double getLatitude() {
                    return latitude;
                }

                public double getLongitude() {
                    return longitude;
                }

                public String getPortname() {
                    return portname;
                }

                public void setDest_hwcount(int dest_hwcount) {
                    this.dest_hwcount = dest_hwcount;
                }

                public void setHwcount(int hwcount) {
                    this.hwcount = hwcount;
                }

                public void setKccount(int kccount) {
                    this.kccount = kccount;
                }

                public void setLatitude(double latitude) {
                    this.latitude = latitude;
                }

                public void setLongitude(double longitude) {
                    this.longitude = longitude;
                }

                public void setPortname(String portname) {
                    this.portname = portname;
                }

                /**
                 * The parameter order is kccount, hwcount, dest_hwcount, latitude, longitude,
                 * portname. The three ints and the two doubles sit side by side, so swapping any
                 * of them still compiles and silently stores wrong values.
                 */
                public PortInfo(int kccount, int hwcount, int dest_hwcount, double latitude, double longitude, String portname) {
                    this.kccount = kccount;
                    this.hwcount = hwcount;
                    this.dest_hwcount = dest_hwcount;
                    this.latitude = latitude;
                    this.longitude = longitude;
                    this.portname = portname;
                }
            }
        }
    }
}
