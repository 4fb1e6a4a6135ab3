package unnamed;

import android.net.http.HeaderBlock;

import java.util.List;
import java.util.Map;

import org.chromium.net.UrlResponseInfo;

public final class HeaderBlockAdapter extends UrlResponseInfo.HeaderBlock {
    public final HeaderBlock headerBlock;

    public HeaderBlockAdapter(HeaderBlock hb) {
        headerBlock = hb;
    }

    @Override
    public final List getAsList() {
        return headerBlock.getAsList();
    }

    @Override
    public final Map getAsMap() {
        return headerBlock.getAsMap();
    }
}
