/*
 * Plain record of one wallet transaction. It stores the amount and date as text and the type as an
 * int code. The type, orderId and remarks are exposed as read-only, though orderId also has a
 * setter.
 */
package obvalin.model;

public class Transaction {

    /**
     * The amount is text, so sums or sorting by value need parsing and a plan for null or
     * malformed input.
     */
    private String amount;
    private String date;
    /**
     * Has a getter but no setter; it is filled only through the private field.
     */
    private int transactionType;
    private String description;
    private String orderId;
    private String remarks;

    public Transaction() {
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRemarks() {
        return remarks;
    }

}
