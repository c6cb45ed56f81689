/*
 * Plain holder for one language entry: a code, a name and a display name, with no behavior beyond
 * reading and writing them.
 */
package obvalin.model.multilingual;

public class Language {

    private String code;
    private String name;
    private String displayName;

    public Language() {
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

    public String getDisplayName() {
        return displayName;
    }

}
