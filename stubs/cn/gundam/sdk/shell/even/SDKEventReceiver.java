// Stand-in for the UC game SDK (not served here): a receiver of the SDK's events, each delivered to its
// methods marked @Subscribe with the event's number.
package cn.gundam.sdk.shell.even;

public abstract class SDKEventReceiver {
}
