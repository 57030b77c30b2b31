/*
 * Builds the emoji pages of a ViewPager. The page at position p is a new eight-column GridView
 * holding one string per code point of RANGES[p], and a tap on a cell commits that string to the
 * service's current input connection. The page count comes from the pages list, while the content
 * of each page comes from RANGES at the same index.
 */
package app.keyboard.background.photo.theme.ui.emoji;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.R;

import java.util.ArrayList;

/**
 * One page per emoji tab, each a grid of the emoji around that tab's label; a tap types the emoji.
 */
public class EmojiPagerAdapter extends PagerAdapter implements AdapterView.OnItemClickListener {
    /** First and last code point of each page, in tab order. */
    public static final int[][] RANGES = {
            {0x1F600, 0x1F64F}, {0x1F480, 0x1F4BF}, {0x2701, 0x2740},
            {0x1F400, 0x1F43F}, {0x1F340, 0x1F37F}, {0x1F3C0, 0x1F3F0},
            {0x1F380, 0x1F3BF}, {0x1F440, 0x1F47F}, {0x1F4C0, 0x1F4FD}};
    public final PhotoKeyboardService service;
    public final ArrayList<String> pages;

    public EmojiPagerAdapter(PhotoKeyboardService service, ArrayList<String> pages) {
        this.service = service;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ArrayList<String> emoji = new ArrayList<>();
        // Both bounds are inclusive, so {0x1F600, 0x1F64F} yields 80 cells, which fill ten rows of
        // eight columns.
        for (int c = RANGES[position][0]; c <= RANGES[position][1]; c++) {
            emoji.add(PhotoKeyboardService.codePointToString(c));
        }
        // The service serves as the Context for the grid and its adapter, and each call builds a
        // fresh grid with nothing kept between pages.
        GridView grid = new GridView(service);
        grid.setNumColumns(8);
        grid.setAdapter(new ArrayAdapter<>(service, R.layout.emoji_cell, emoji));
        grid.setOnItemClickListener(this);
        container.addView(grid);
        // The grid itself is the page key, which isViewFromObject compares by identity and
        // destroyItem removes from the container.
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is the string built in instantiateItem, and a new cursor position of 1 leaves
        // the cursor just after the inserted emoji.
        service.getCurrentInputConnection().commitText((String) parent.getItemAtPosition(position), 1);
    }
}
