/*
 * Plain holder for one country entry: a code, a name and a currencies string, with no behavior
 * beyond reading and writing them.
 */
package obvalin.model.kycdetails;

public class StripeCountry {

    private String code;
    private String name;
    private String currencies;

    public StripeCountry() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrencies() {
        return currencies;
    }

}
