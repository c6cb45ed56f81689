/*
 * Holds one barcode to verify: the expected barcode and its value, integer status, verified and
 * found-status codes, a scanned count and the barcode actually scanned. It has no logic of its
 * own. Integer codes are stored and returned exactly as given, and any field never set stays 0 or
 * null.
 */
package obvalin.model.verifybarcode;

public class Datum {

    private String barcode;
    private String value;
    private int status;
    private int verified;
    private int foundStatus;
    private int scannedCount;
    private String scannedBarcode;

    public Datum() {
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public int getFoundStatus() {
        return foundStatus;
    }

    public void setFoundStatus(int foundStatus) {
        this.foundStatus = foundStatus;
    }

    public int getScannedCount() {
        return scannedCount;
    }

    public void setScannedBarcode(String scannedBarcode) {
        this.scannedBarcode = scannedBarcode;
    }
}
