// Stand-in for the UC game SDK (not served here): the order that a pay event carries.
package cn.gundam.sdk.shell.open;

public class OrderInfo {
	private final String orderId;
	private final String orderAmount;

	public OrderInfo(String orderId, String orderAmount) {
		this.orderId = orderId;
		this.orderAmount = orderAmount;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderAmount() {
		return orderAmount;
	}

	public int getPayWay() {
		return 0;
	}

	public String getPayWayName() {
		return "stand-in";
	}
}
