package stubserver;

final class QuotePush {
    static com.google.protobuf.MessageLite message(Store store, Store.Stock st, String type) {
        return null;
    }

    static com.google.protobuf.MessageLite tradeReturn(Store store, Store.Order o) {
        return null;
    }
}
