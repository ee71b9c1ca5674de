package com.pelleza.link.configuration;

/**
 * Plain stand-in for the bank-link SDK (Plaid Link under a renamed package, not served anywhere): the link
 * token the back end issued for one Link session.
 */
public class LinkTokenConfiguration {
    private final String token;

    private LinkTokenConfiguration(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public static class Builder {
        private String token;

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public LinkTokenConfiguration build() {
            if (token == null || token.isEmpty()) {
                throw new IllegalStateException("token must be set");
            }
            return new LinkTokenConfiguration(token);
        }
    }
}
