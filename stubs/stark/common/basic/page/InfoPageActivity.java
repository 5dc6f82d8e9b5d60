// Stand-in for the maker's SDK settings screens (advanced settings, privacy policy, feedback, about,
// user agreement; not served): one plain page showing the title and content it is opened with.
package stark.common.basic.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class InfoPageActivity extends AppCompatActivity {
    public static void open(Context context, String title, String content) {
        context.startActivity(new Intent(context, InfoPageActivity.class).putExtra("title", title).putExtra("content", content));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(48, 48, 48, 48);
        TextView title = new TextView(this);
        title.setTextSize(22);
        title.setText(getIntent().getStringExtra("title"));
        TextView content = new TextView(this);
        content.setText(getIntent().getStringExtra("content"));
        page.addView(title);
        page.addView(content);
        setContentView(page);
    }
}
