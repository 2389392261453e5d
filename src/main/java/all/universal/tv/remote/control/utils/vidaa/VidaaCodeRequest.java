/*
 * Plain payload that Gson serializes into the JSON of the app-connect request; the field names
 * become the JSON keys, with app_version defaulting to 2 and connect_result to 0.
 */
package all.universal.tv.remote.control.utils.vidaa;

public class VidaaCodeRequest {
        private int app_version = 2;
        private int connect_result = 0;
    
        public VidaaCodeRequest() {
        }
    
        public int getApp_version() {
            return this.app_version;
        }
    
        public int getConnect_result() {
            return this.connect_result;
        }
    
        public void setApp_version(int appVersion) {
            this.app_version = appVersion;
        }
    
        public void setConnect_result(int connectResult) {
            this.connect_result = connectResult;
        }
    }
