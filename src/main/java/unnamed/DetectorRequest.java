package unnamed;

import android.content.Context;

/**
 * What a detector is built from: its token and image scaling, plus either a context and a kind or
 * a clock and a configuration.
 */
public final class DetectorRequest {
    public final Context context;
    public final Token token;
    public final ScalerSpec scaler;
    public final int kind;
    public final TimeSource timeSource;
    public final ScanConfig config;

    public DetectorRequest(Context context, Token token, ScalerSpec scaler, int kind) {
        this.context = context;
        this.token = token;
        this.scaler = scaler;
        this.kind = kind;
        this.timeSource = null;
        this.config = null;
    }

    public DetectorRequest(Token token, ScalerSpec scaler, TimeSource timeSource, ScanConfig config) {
        this.context = null;
        this.token = token;
        this.scaler = scaler;
        this.kind = 0;
        this.timeSource = timeSource;
        this.config = config;
    }
}
