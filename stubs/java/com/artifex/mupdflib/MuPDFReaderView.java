/*
 * A stand-in for the MuPDF library's reader view (com.artifex.mupdflib), not the real one: it
 * renders nothing. openDocument counts the pages of a PDF file from its bytes (the "/Type /Page"
 * objects, not "/Pages"), and the view moves between those pages, calling onMoveToChild with the
 * page shown. A fling or a tap near the left or right edge turns the page, a tap in the middle is
 * onTapMainDocArea, and a drag is onDocMotion.
 */
package com.artifex.mupdflib;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MuPDFReaderView extends FrameLayout {
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final GestureDetector gestureDetector;
    private int pageCount;
    private int current;

    public MuPDFReaderView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (e.getX() < getWidth() / 4f) {
                    moveToPrevious();
                } else if (e.getX() > getWidth() * 3 / 4f) {
                    moveToNext();
                } else {
                    onTapMainDocArea();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                onDocMotion();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (velocityX < 0) {
                        moveToNext();
                    } else {
                        moveToPrevious();
                    }
                }
                return true;
            }
        });
    }

    /** Reads the PDF file at path and counts its pages; the first page is current. */
    public void openDocument(String path) throws IOException {
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        try {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } finally {
            in.close();
        }
        Matcher matcher = PAGE_OBJECT.matcher(new String(bytes, "ISO-8859-1"));
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        pageCount = count;
        current = 0;
    }

    public int countPages() {
        return pageCount;
    }

    /** Shows page i (from 0) and calls onMoveToChild(i); an index outside the document is ignored. */
    public void setDisplayedViewIndex(int i) {
        if (i >= 0 && i < pageCount) {
            current = i;
            onMoveToChild(i);
        }
    }

    public void moveToNext() {
        setDisplayedViewIndex(current + 1);
    }

    public void moveToPrevious() {
        setDisplayedViewIndex(current - 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    protected void onMoveToChild(int i) {
    }

    protected void onDocMotion() {
    }

    protected void onTapMainDocArea() {
    }
}
