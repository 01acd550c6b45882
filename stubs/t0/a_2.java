// Stand-in for the Play services API client (sign-in; not rebuilt): it keeps the reason it was
// disconnected with.
package t0;

public class a_2 {
    public String disconnectReason;

    public void i(String reason) {
        disconnectReason = reason;
    }
}
