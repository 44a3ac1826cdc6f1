/*
 * Turns a billing result into readable log text: of derives the status from the response code, and
 * toString joins event, status, response code name, optional sub code name, product fields and
 * debug message.
 */
package BriveVo;

/**
 * One store billing event: the Play billing response code, an optional sub code
 * and the related product and purchase details.
 */
public final class BillingEvent {

    public final String event;
    public final String status;
    public final int responseCode;
    public final int subCode;
    public final String debugMessage;
    public final String productType;
    public final String productId;
    public final String purchaseToken;
    public final String developerPayload;

    /**
     * Short form with no debug message, purchase token or developer payload.
     */
    public BillingEvent(String event, String status, int responseCode, int subCode,
                        String productType, String productId) {
        this(event, status, responseCode, subCode, null, productType, productId, null, null);
    }

    public BillingEvent(String event, String status, int responseCode, int subCode, String debugMessage,
                        String productType, String productId, String purchaseToken, String developerPayload) {
        this.event = event;
        this.status = status;
        this.responseCode = responseCode;
        this.subCode = subCode;
        // A null debug message becomes empty, so toString can call isEmpty without a null check.
        this.debugMessage = debugMessage != null ? debugMessage : "";
        this.productType = productType;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.developerPayload = developerPayload;
    }

    /**
     * Status is "ok" only for response code 0 and "failed" for any other code; the sub code is
     * always 0 here.
     */
    public static BillingEvent of(int responseCode, String event, String debugMessage,
                                  String productType, String productId, String purchaseToken, String developerPayload) {
        return new BillingEvent(event, responseCode == 0 ? "ok" : "failed",
                responseCode, 0, debugMessage, productType, productId, purchaseToken, developerPayload);
    }

    /**
     * Names depend on status: with status "unfetched" a sub code of 3 gives "product_not_found",
     * while any other status maps 3 to Helpers.concatInt with the "sub_" prefix.
     */
    public final String subCodeName() {
        // Zero means no sub code, so null is returned.
        if (subCode == 0) return null;
        if ("unfetched".equals(status)) {
            switch (subCode) {
                case 2: return "invalid_product_id_format";
                case 3: return "product_not_found";
                case 4: return "no_eligible_offer";
                default: return Helpers.concatInt(subCode, "status_");
            }
        }
        switch (subCode) {
            case 1: return "insufficient_funds";
            case 2: return "user_ineligible";
            default: return Helpers.concatInt(subCode, "sub_");
        }
    }

    /**
     * Codes without a name, such as 9, fall back to Helpers.concatInt with the "code_" prefix.
     */
    public final String responseCodeName() {
        switch (responseCode) {
            case -3: return "service_timeout";
            case -2: return "feature_not_supported";
            case -1: return "service_disconnected";
            case 0: return "ok";
            case 1: return "user_canceled";
            case 2: return "service_unavailable";
            case 3: return "billing_unavailable";
            case 4: return "item_unavailable";
            case 5: return "developer_error";
            case 6: return "error";
            case 7: return "item_already_owned";
            case 8: return "item_not_owned";
            case 12: return "network_error";
            default: return Helpers.concatInt(responseCode, "code_");
        }
    }

    @Override
    public final String toString() {
        // Example: sub code 0, null product type and id, and an empty debug message leave only
        // event, status and response code name separated by spaces.
        return event + " " + status + " " + responseCodeName()
                + (subCode != 0 ? "/" + subCodeName() : "")
                + (productType != null ? MessageUtils.concat(" ", productType) : "")
                + (productId != null ? MessageUtils.concat(" ", productId) : "")
                + (!debugMessage.isEmpty() ? StringUtils.join(" 「", debugMessage, "」") : "");
    }
}
