"""Copies each unpacked AAR's res/ and rewrites what aapt1 rejects in resources written for aapt2:
<id name=.../> shorthand, formats on redeclared android: attrs and duplicate attrs in a styleable,
@id/ forward references, and inline <aapt:attr> blocks (moved into drawables of their own)."""
import os, re, shutil, sys

src_root, dst_root = sys.argv[1], sys.argv[2]
os.makedirs(dst_root, exist_ok=True)
AAPT_ATTR = re.compile(r'<aapt:attr\s+name="([^"]+)"\s*>(.*?)</aapt:attr>', re.S)


def fix_values(text):
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)

    def fix_styleable(m):
        body, seen, out = m.group(2), set(), []
        for attr in re.finditer(r'<attr\b[^>]*?(/>|>.*?</attr>)', body, re.S):
            a = attr.group(0)
            name = re.search(r'name="([^"]+)"', a).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith('android:'):
                a = re.sub(r'\s+format="[^"]*"', '', a)
            out.append(a)
        return m.group(1) + '\n'.join(out) + '</declare-styleable>'
    return re.sub(r'(<declare-styleable[^>]*(?<!/)>)(.*?)</declare-styleable>', fix_styleable, text, flags=re.S)


for name in sorted(os.listdir(src_root)):
    res = os.path.join(src_root, name, 'res')
    dst = os.path.join(dst_root, name)
    if not os.path.isdir(res):
        continue
    if os.path.exists(os.path.join(dst, '.done')):
        continue
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(res, os.path.join(dst, 'res'))
    manifest = open(os.path.join(src_root, name, 'AndroidManifest.xml')).read()
    open(os.path.join(dst, 'package'), 'w').write(re.search(r'package="([^"]+)"', manifest).group(1))
    counter = 0
    for folder in os.listdir(os.path.join(dst, 'res')):
        fdir = os.path.join(dst, 'res', folder)
        for fname in os.listdir(fdir):
            path = os.path.join(fdir, fname)
            if not fname.endswith('.xml'):
                continue
            text = open(path, encoding='utf-8').read()
            orig = text
            if folder.startswith('values'):
                text = fix_values(text)
            text = re.sub(r'"@id/', '"@+id/', text)
            while AAPT_ATTR.search(text):
                m = AAPT_ATTR.search(text)
                counter += 1
                inner = m.group(2).strip()
                new_name = '%s_inline_%d' % (fname[:-4], counter)
                if 'xmlns:android' not in inner.split('>')[0]:
                    inner = re.sub(r'^<(\w+)', r'<\1 xmlns:android="http://schemas.android.com/apk/res/android"', inner, 1)
                os.makedirs(os.path.join(dst, 'res', 'drawable'), exist_ok=True)
                open(os.path.join(dst, 'res', 'drawable', new_name + '.xml'), 'w').write(inner)
                attr = m.group(1)
                # the attribute goes on the enclosing element: put it before the start tag's end
                start = text.rfind('>', 0, m.start())
                text = text[:start] + ' %s="@drawable/%s"' % (attr, new_name) + text[start:m.start()] + text[m.end():]
            if text != orig:
                open(path, 'w', encoding='utf-8').write(text)
    open(os.path.join(dst, '.done'), 'w').close()
