package obvalin.model.kycdetails;

import java.util.ArrayList;

public class StripeCountry {

    private String code;
    private String name;
    private ArrayList<String> currencies;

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

    public ArrayList<String> getCurrencies() {
        return currencies;
    }

}
