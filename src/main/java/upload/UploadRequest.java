/*
 * Holds one upload's event name, body bytes and realtime flag. Instances are made through the
 * nested Builder, whose chained setters fill in values that build then copies into a new request.
 */
package upload;

public class UploadRequest {

    private boolean realtime;
    private String eventName;
    private byte[] body;
    private String url;
    private boolean encrypted;

    public boolean isRealtime() {
        return realtime;
    }

    public String getEventName() {
        return eventName;
    }

    public byte[] getBody() {
        return body;
    }

    /**
     * Each setter returns the same builder, so calls can be chained in any order.
     */
    public static class Builder {
        private boolean realtime;
        private String eventName;
        private byte[] body;
        private String url;
        private boolean encrypted;

        public Builder realtime(boolean realtime) {
            this.realtime = realtime;
            return this;
        }

        public Builder eventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public Builder body(byte[] body) {
            this.body = body;
            return this;
        }

        /**
         * Each call makes a new request, but the body array is shared by reference, not copied.
         */
        public UploadRequest build() {
            UploadRequest uploadRequest = new UploadRequest();
            uploadRequest.eventName = this.eventName;
            uploadRequest.url = this.url;
            uploadRequest.encrypted = this.encrypted;
            uploadRequest.realtime = this.realtime;
            uploadRequest.body = this.body;

            return uploadRequest;
        }
    }
}
