package app.messaging;

import httprequest.BodyRequestBuilder;

/** The field-by-field request builder of the app's HTTP layer, as created with new. */
public class HttpRequestBuilder extends BodyRequestBuilder {
}
