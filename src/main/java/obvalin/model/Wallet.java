/*
 * Plain wallet record: a numeric balance, a name and an int type, each with a getter and setter.
 */
package obvalin.model;

public class Wallet {

    /**
     * The balance is a double, unlike amounts stored as text elsewhere, so decimal fractions may
     * not be represented exactly.
     */
    private double balance;
    private String name;
    private int type;

    public Wallet() {
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
