/*
 * Holds a user's two payout accounts, one WeChat and one Alipay, as a plain data object. The two
 * nested classes declare the same eight string fields with the same accessors, so code that reads
 * one can read the other the same way. Either account may be null, and so may every string inside
 * it. Nothing here fills defaults, checks values or keeps the two accounts consistent, and all
 * setters return void.
 */
package app.model;

/**
 * 账户信息列表
 */
public final class AccountInfo {
    /**
     * 微信账户信息
     */
    private WeChatAccount accountWX;
    /**
     * 支付宝账户信息
     */
    private AlipayAccount accountZFB;

    /**
     * Null when no WeChat account was set; check for null before reading its fields.
     */
    public WeChatAccount getAccountWX() {
        return accountWX;
    }

    /**
     * Null when no Alipay account was set, independently of the WeChat one.
     */
    public AlipayAccount getAccountZFB() {
        return accountZFB;
    }

    /**
     * Replaces the stored reference; passing null removes that account from this object.
     */
    public void setAccountWX(WeChatAccount accountWX) {
        this.accountWX = accountWX;
    }

    public void setAccountZFB(AlipayAccount accountZFB) {
        this.accountZFB = accountZFB;
    }

    /**
     * 支付宝账户信息
     */
    public static class AlipayAccount {
        /**
         * 银行名称
         */
        private String accountBank;
        /**
         * 主账户名 支付宝账户名称
         */
        private String accountName;
        /**
         * 主账户ID  支付宝账户
         */
        private String accountNo;
        /**
         * 账户类型
         */
        private String accountType;
        /**
         * 账户ID
         */
        private String id;
        /**
         * account, bindId and name sit beside the documented fields with no link enforced, so name
         * and accountName can hold different values.
         */
        private String account;
        private String bindId;
        private String name;

        /**
         * Getters return fields unchanged, and unset ones read as null.
         */
        public String getAccountBank() {
            return accountBank;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getAccountType() {
            return accountType;
        }


        public String getId() {
            return id;
        }

        /**
         * Setters return void, so unlike the request classes they cannot be chained.
         */
        public void setAccountBank(String accountBank) {
            this.accountBank = accountBank;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        /**
         * The account id is a string, so ids compare as text rather than as numbers.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getBindId() {
            return bindId;
        }

        /**
         * bindId is stored as given; nothing here checks it against id.
         */
        public void setBindId(String bindId) {
            this.bindId = bindId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * 微信账户信息
     */
    public static class WeChatAccount {
        /**
         * 银行名称
         */
        private String accountBank;
        /**
         * 主账户名 如微信账户名称
         */
        private String accountName;
        /**
         * 主账户ID  如微信账户微信号
         */
        private String accountNo;

        /**
         * 账户类型
         */
        private String accountType;
        /**
         * 账户ID
         */
        private String id;
        /**
         * The same three extra fields as in AlipayAccount, equally unlinked to accountName or
         * accountNo.
         */
        private String account;
        private String bindId;
        private String name;

        public String getAccountBank() {
            return accountBank;
        }

        public String getAccountName() {
            return accountName;

        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getId() {
            return id;
        }

        /**
         * Void setters that each overwrite one field; nothing is copied into the Alipay object.
         */
        public void setAccountBank(String accountBank) {
            this.accountBank = accountBank;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }


        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getBindId() {
            return bindId;
        }

        public void setBindId(String bindId) {
            this.bindId = bindId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
