/*
 * A model of a JSON reply holding an int code, a message and a list of DataBean entries. Each
 * entry holds many text fields, two int fields and a nested CreativesBean with an image list. When
 * the reply is read with Gson, the private fields are filled by reflection. Under the default
 * naming, the field names, or a @SerializedName, decide which JSON keys are read, and the getters
 * and setters serve only Java callers. Keys missing from the JSON leave objects null and ints 0.
 */
package com.garbevan.splash.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Image {

    /**
     * No value of code is checked in this class. A missing key reads as 0, the same as an explicit
     * 0.
     */
    private int code;
    private String message;
    /**
     * This is null when the reply has no data key and empty when it has an empty array. Callers
     * must allow for both before reading an element.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, so changes made through it change this Image.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One element of the data array. Most fields are String, so a JSON number given for them is
     * kept as text and any parsing is left to callers. Only places and tracklinktype are int.
     */
    public static class DataBean {

        private String appcategory;
        private String appinstalls;
        private String apprating;
        private String appreviewnum;
        private String appsize;
        /**
         * The field is spelled cId but its accessors are getCId/setCId. Renaming the field, not
         * the accessors, changes which key is read.
         */
        private String cId;
        private String campaignclick;
        private String campaigncurrency;
        private String campaigndesc;
        private String campaignid;
        private String campaignname;
        private String campaignpayout;
        private String carriers;
        private String connectiontype;
        private String conversionFlow;
        private String countries;
        /**
         * A nested object that stays null when the entry has no creatives key.
         */
        private CreativesBean creatives;
        private String description;
        private String devicetype;
        private String enforcedv;
        private String icon;
        private String incent;
        private String kpi;
        private String market;
        private String minosv;
        private String os;
        /**
         * The same pattern as cId: the field name pId decides the key, and the accessor spelling
         * does not.
         */
        private String pId;
        private String packId;
        private String pkgid;
        private String pkgname;
        /**
         * Because this is int, a missing key leaves 0 and a non-integer JSON value makes parsing
         * fail rather than being stored as text.
         */
        private int places;
        private String placesImg;
        private String previewimg;
        private String previewurl;
        private String protocols;
        private String title;
        private String tracklink;
        /**
         * Kept beside tracklink as a separate string; nothing in this class chooses between the
         * two.
         */
        private String tracklinkhttps;
        /**
         * Like places, this reads as 0 when the key is missing, so 0 cannot be told apart from an
         * absent value.
         */
        private int tracklinktype;

        /**
         * The accessors below only read and write fields. None of them validates, trims or
         * converts, so a field that was never set comes back null, or 0 for the two int fields.
         */
        public String getAppcategory() {
            return appcategory;
        }

        public void setAppcategory(String appcategory) {
            this.appcategory = appcategory;
        }

        public String getAppinstalls() {
            return appinstalls;
        }

        public void setAppinstalls(String appinstalls) {
            this.appinstalls = appinstalls;
        }

        public String getApprating() {
            return apprating;
        }

        public void setApprating(String apprating) {
            this.apprating = apprating;
        }

        public String getAppreviewnum() {
            return appreviewnum;
        }

        public void setAppreviewnum(String appreviewnum) {
            this.appreviewnum = appreviewnum;
        }

        public String getAppsize() {
            return appsize;
        }

        public void setAppsize(String appsize) {
            this.appsize = appsize;
        }

        public String getCId() {
            return cId;
        }

        public void setCId(String cId) {
            this.cId = cId;
        }

        public String getCampaignclick() {
            return campaignclick;
        }

        public void setCampaignclick(String campaignclick) {
            this.campaignclick = campaignclick;
        }

        public String getCampaigncurrency() {
            return campaigncurrency;
        }

        public void setCampaigncurrency(String campaigncurrency) {
            this.campaigncurrency = campaigncurrency;
        }

        public String getCampaigndesc() {
            return campaigndesc;
        }

        public void setCampaigndesc(String campaigndesc) {
            this.campaigndesc = campaigndesc;
        }

        public String getCampaignid() {
            return campaignid;
        }

        public void setCampaignid(String campaignid) {
            this.campaignid = campaignid;
        }

        public String getCampaignname() {
            return campaignname;
        }

        public void setCampaignname(String campaignname) {
            this.campaignname = campaignname;
        }

        public String getCampaignpayout() {
            return campaignpayout;
        }

        public void setCampaignpayout(String campaignpayout) {
            this.campaignpayout = campaignpayout;
        }

        public String getCarriers() {
            return carriers;
        }

        public void setCarriers(String carriers) {
            this.carriers = carriers;
        }

        public String getConnectiontype() {
            return connectiontype;
        }

        public void setConnectiontype(String connectiontype) {
            this.connectiontype = connectiontype;
        }

        public String getConversionFlow() {
            return conversionFlow;
        }

        public void setConversionFlow(String conversionFlow) {
            this.conversionFlow = conversionFlow;
        }

        public String getCountries() {
            return countries;
        }

        public void setCountries(String countries) {
            this.countries = countries;
        }

        /**
         * Reaching the image list takes two steps that can each be null: getCreatives() and then
         * get_$500x500().
         */
        public CreativesBean getCreatives() {
            return creatives;
        }

        public void setCreatives(CreativesBean creatives) {
            this.creatives = creatives;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDevicetype() {
            return devicetype;
        }

        public void setDevicetype(String devicetype) {
            this.devicetype = devicetype;
        }

        public String getEnforcedv() {
            return enforcedv;
        }

        public void setEnforcedv(String enforcedv) {
            this.enforcedv = enforcedv;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIncent() {
            return incent;
        }

        public void setIncent(String incent) {
            this.incent = incent;
        }

        public String getKpi() {
            return kpi;
        }

        public void setKpi(String kpi) {
            this.kpi = kpi;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getMinosv() {
            return minosv;
        }

        public void setMinosv(String minosv) {
            this.minosv = minosv;
        }

        public String getOs() {
            return os;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public String getPId() {
            return pId;
        }

        public void setPId(String pId) {
            this.pId = pId;
        }

        public String getPackId() {
            return packId;
        }

        public void setPackId(String packId) {
            this.packId = packId;
        }

        public String getPkgid() {
            return pkgid;
        }

        public void setPkgid(String pkgid) {
            this.pkgid = pkgid;
        }

        public String getPkgname() {
            return pkgname;
        }

        public void setPkgname(String pkgname) {
            this.pkgname = pkgname;
        }

        /**
         * The value is returned as stored; no range is enforced, either here or in setPlaces.
         */
        public int getPlaces() {
            return places;
        }

        public void setPlaces(int places) {
            this.places = places;
        }

        public String getPlacesImg() {
            return placesImg;
        }

        public void setPlacesImg(String placesImg) {
            this.placesImg = placesImg;
        }

        public String getPreviewimg() {
            return previewimg;
        }

        public void setPreviewimg(String previewimg) {
            this.previewimg = previewimg;
        }

        public String getPreviewurl() {
            return previewurl;
        }

        public void setPreviewurl(String previewurl) {
            this.previewurl = previewurl;
        }

        public String getProtocols() {
            return protocols;
        }

        public void setProtocols(String protocols) {
            this.protocols = protocols;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTracklink() {
            return tracklink;
        }

        public void setTracklink(String tracklink) {
            this.tracklink = tracklink;
        }

        public String getTracklinkhttps() {
            return tracklinkhttps;
        }

        public void setTracklinkhttps(String tracklinkhttps) {
            this.tracklinkhttps = tracklinkhttps;
        }

        public int getTracklinktype() {
            return tracklinktype;
        }

        public void setTracklinktype(int tracklinktype) {
            this.tracklinktype = tracklinktype;
        }

        /**
         * Holds the creatives object. Its only mapped key is "500x500", so Gson skips any other
         * key in that object.
         */
        public static class CreativesBean {
            @SerializedName("500x500")
            private List<String> _$500x500;

            /**
             * Returns the stored list itself, or null when the key is missing.
             */
            public List<String> get_$500x500() {
                return _$500x500;
            }

            public void set_$500x500(List<String> _$500x500) {
                this._$500x500 = _$500x500;
            }
        }
    }
}
