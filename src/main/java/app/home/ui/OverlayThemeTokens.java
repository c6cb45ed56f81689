package app.home.ui;

import o0.c_2;

/**
 * Static composable tokens for text buttons and map content, all created together when this class
 * first loads.
 */
public abstract class OverlayThemeTokens {

    /**
     * Each token pairs one enum content value with its own fixed numeric key.
     */
    public static final c_2 FirstTextButton;
    public static final c_2 SecondTextButton;
    public static final c_2 ThirdTextButton;
    public static final c_2 SecondMap;
    public static final c_2 ThirdMap;

    static {
        // Changing a key below changes the identity the token is created with.
        TextButtonContent firstButton = TextButtonContent.FIRST;

        // All tokens pass false as their second argument.
        FirstTextButton = new c_2(
                firstButton,
                false,
                1039644089
        );

        TextButtonContent secondButton = TextButtonContent.SECOND;

        SecondTextButton = new c_2(
                secondButton,
                false,
                1609915895
        );

        TextButtonContent thirdButton = TextButtonContent.THIRD;

        ThirdTextButton = new c_2(
                thirdButton,
                false,
                1911781654
        );

        MapContent secondMap = MapContent.SECOND;

        SecondMap = new c_2(
                secondMap,
                false,
                198971229
        );

        MapContent thirdMap = MapContent.THIRD;

        ThirdMap = new c_2(
                thirdMap,
                false,
                -1614821474
        );
    }
}
