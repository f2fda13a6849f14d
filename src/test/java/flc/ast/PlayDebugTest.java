package flc.ast;

import android.os.Environment;
import com.blankj.utilcode.util.o;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stark.common.basic.utils.StkPermissionHelper;
import media.MediaQuery;

@RunWith(RobolectricTestRunner.class)
public class PlayDebugTest {
    @Test
    public void probe() throws Exception {
        System.out.println("EXT=" + Environment.getExternalStorageDirectory());
        System.out.println("OB=" + o.b());
        System.out.println("FILE=" + PlayTests.video("x.mp4"));
        PlayTests.device(true);
        System.out.println("MGR=" + stark.common.basic.utils.StkPermissionHelper.reqManageExternalStoragePermission());
        System.out.println("GRANT=" + StkPermissionHelper.hasGrantMediaImgVideoPermission());
        System.out.println("Q=" + MediaQuery.queryMedia(RuntimeEnvironment.getApplication(), 2).size());
        System.out.println("DUR=" + stark.common.basic.utils.MediaUtil.getDuration(PlayTests.video("y.mp4").getPath()));
    }
}
