// Stand-in for Getui push: a message the SDK hands to the app.
package com.igexin.sdk.message;

public class GTTransmitMessage {
}
