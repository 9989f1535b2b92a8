package app.address

/** One route point of an order. */
class AddressItem(val address: String?, val comment: String?)
