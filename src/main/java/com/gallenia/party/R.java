package com.gallenia.party;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static int app_icon=0x7f020000;
        public static int back=0x7f020001;
        public static int criminal=0x7f020002;
        public static int default_image=0x7f020003;
        public static int detecrive_win=0x7f020004;
        public static int loading_page=0x7f020005;
        public static int play=0x7f020006;
        public static int top_logo=0x7f020007;
        public static int trnsparnt2=0x7f020008;
        public static int trnsprnt=0x7f020009;
        public static int unnamed=0x7f02000a;
    }
    public static final class id {
        public static int back=0x7f070031;
        public static int button0=0x7f070034;
        public static int button1=0x7f070008;
        public static int button2=0x7f070009;
        public static int button3=0x7f070014;
        public static int button4=0x7f070035;
        public static int button5=0x7f070036;
        public static int button6=0x7f070037;
        public static int button7=0x7f070033;
        public static int character_display=0x7f07002a;
        public static int check=0x7f070029;
        public static int display=0x7f070038;
        public static int edittext1=0x7f07000e;
        public static int edittext2=0x7f070011;
        public static int imageview5=0x7f070030;
        public static int linear1=0x7f070001;
        public static int linear10=0x7f070017;
        public static int linear11=0x7f07001c;
        public static int linear12=0x7f07000f;
        public static int linear13=0x7f070013;
        public static int linear14=0x7f070015;
        public static int linear2=0x7f070003;
        public static int linear3=0x7f070004;
        public static int linear4=0x7f070006;
        public static int linear5=0x7f070007;
        public static int linear6=0x7f07000d;
        public static int linear7=0x7f070012;
        public static int linear8=0x7f070032;
        public static int linear9=0x7f07000a;
        public static int name_display=0x7f070028;
        public static int next=0x7f07002d;
        public static int next_stage=0x7f07002f;
        public static int pl1=0x7f070018;
        public static int pl2=0x7f070019;
        public static int pl3=0x7f07001a;
        public static int pl4=0x7f07001b;
        public static int pl5=0x7f07001d;
        public static int pl6=0x7f07001e;
        public static int pl7=0x7f07001f;
        public static int pl8=0x7f070020;
        public static int question=0x7f07002b;
        public static int spinner1=0x7f07002c;
        public static int story_text=0x7f07002e;
        public static int switch1=0x7f07000c;
        public static int textview1=0x7f070002;
        public static int textview10=0x7f070025;
        public static int textview11=0x7f070026;
        public static int textview2=0x7f070005;
        public static int textview3=0x7f070010;
        public static int textview4=0x7f070016;
        public static int textview5=0x7f07000b;
        public static int textview6=0x7f070021;
        public static int textview7=0x7f070022;
        public static int textview8=0x7f070023;
        public static int textview9=0x7f070024;
        public static int title=0x7f070027;
        public static int vscroll1=0x7f070000;
    }
    public static final class layout {
        public static int about_and_tutorial=0x7f030000;
        public static int addplayers=0x7f030001;
        public static int criminal_win=0x7f030002;
        public static int detectivewin=0x7f030003;
        public static int game=0x7f030004;
        public static int gamemode=0x7f030005;
        public static int main=0x7f030006;
        public static int mainmenu=0x7f030007;
        public static int tutorial=0x7f030008;
    }
    public static final class raw {
        public static int background_music=0x7f050000;
        public static int btclick=0x7f050001;
    }
    public static final class style {
        public static int AppTheme=0x7f060000;
        public static int FullScreen=0x7f060002;
        public static int NoActionBar=0x7f060001;
    }
    
    
}
