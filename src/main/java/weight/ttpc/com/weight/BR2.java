package weight.ttpc.com.weight;

/**
 * The module's second id class, for the names its item view models use, in the same numbering
 * as BR.
 */
public class BR2 {
    public static final int _all = 0;
    public static final int familySelect = 6;
    public static final int vehicleSelect = 16;
    public static final int viewModel = 17;
    public static final int item = 19;
}
