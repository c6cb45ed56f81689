/*
 * Pairs the list of wallets with the list of transactions; either list is null until filled, and
 * only transactions has a setter.
 */
package obvalin.model;

import java.util.ArrayList;

public class WalletData {

    private ArrayList<Wallet> wallets;
    private ArrayList<Transaction> transactions;

    public WalletData() {
    }

    public ArrayList<Wallet> getWallets() {
        return wallets;
    }

    public ArrayList<Transaction> getTransactions() {
        return transactions;
    }

    public void setTransactions(ArrayList<Transaction> transactions) {
        this.transactions = transactions;
    }
}
