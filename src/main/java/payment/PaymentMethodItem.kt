package payment

/** A payment method offered on the wallet screen; the wallet adds one default entry. */
class PaymentMethodItem
