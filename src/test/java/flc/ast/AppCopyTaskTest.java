/*
 * Tests CopyTask copying a RandomAccessFile into a CopyTarget. Bytes go into dest plus
 * ".download", and the destination name appears only when the copy completes. A later task over
 * the same target continues from the partial file's length. Whole-percent progress goes to a
 * callback, and failures are counted in errorCount.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.DispatchRunnable;
import copy.CopyTarget;
import copy.CopyTask;

@RunWith(RobolectricTestRunner.class)
public class AppCopyTaskTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void cancelledCopyResumesToTheFullFile() throws Exception {
        byte[] data = new byte[20000];
        for (int i = 0; i < data.length; i++) {
            // A varying byte pattern, so a resume at the wrong offset would fail the final array
            // comparison.
            data[i] = (byte) (i * 31);
        }
        File src = tmp.newFile("src.mp4");
        Files.write(src.toPath(), data);
        File dest = new File(tmp.getRoot(), "dest.mp4");
        // The partial file the target writes into until the copy completes.
        File partial = new File(dest.getPath() + ".download");

        // first run: cancelled after the first chunk
        List<Integer> first = new ArrayList<>();
        // The one-slot array lets the lambda reach the task that is still being constructed.
        CopyTask[] holder = new CopyTask[1];
        holder[0] = new CopyTask(new RandomAccessFile(src, "r"), new CopyTarget(dest), p -> {
            first.add(p);
            // Cancelling from the first progress report stops the copy after its first chunk.
            holder[0].cancel();
        });
        new DispatchRunnable(holder[0], 22).run();
        assertFalse(dest.exists());
        // One 8192-byte chunk reached the partial file before the cancel took effect.
        assertEquals(8192, partial.length());
        // 8192 × 100 / 20000 = 40.96, reported as 40, so the percentage is rounded down.
        assertEquals(List.of(40), first);

        // second run: continues at 8192 and finishes the file
        List<Integer> second = new ArrayList<>();
        CopyTask task = new CopyTask(new RandomAccessFile(src, "r"), new CopyTarget(dest), second::add);
        // start returns the copying thread; join waits for it at most 5 s.
        task.start().join(5000);
        assertArrayEquals(data, Files.readAllBytes(dest.toPath()));
        // On completion the partial file no longer exists under its .download name.
        assertFalse(partial.exists());
        assertEquals(100, task.progress);
        // The first report is 81, as 16384 × 100 / 20000 = 81.92; a copy restarted from 0 would
        // first report 40 again.
        assertEquals(Integer.valueOf(81), second.get(0));
        // 8192 + 8192 + 3616 = 20000 bytes gives 100.
        assertEquals(Integer.valueOf(100), second.get(second.size() - 1));
        assertEquals(0, task.errorCount.get());
    }

    @Test
    public void readErrorIsCountedAndLeavesTheTargetUnfinished() throws Exception {
        File src = tmp.newFile("a.bin");
        Files.write(src.toPath(), new byte[100]);
        RandomAccessFile source = new RandomAccessFile(src, "r");
        // The source is closed before the task runs, so its first read fails with an IOException.
        source.close();
        File dest = new File(tmp.getRoot(), "b.bin");
        CopyTask task = new CopyTask(source, new CopyTarget(dest), null);
        new DispatchRunnable(task, 22).run();
        // The failed read is counted exactly once.
        assertEquals(1, task.errorCount.get());
        assertFalse(dest.exists());
        // The partial file exists although nothing was copied, and it is not renamed.
        assertTrue(new File(dest.getPath() + ".download").exists());
    }
}
