/*
 * Holds a reason string and an enabled flag, set and read through plain accessors.
 */
package obvalin.model;

public class CancelReason {

	private String reason;
	
	private boolean enabled;

	public String getReason() {
		return reason;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
